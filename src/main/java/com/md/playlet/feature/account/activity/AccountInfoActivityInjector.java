/*
 * Single-method contract a component uses to inject an AccountInfoActivity.
 */
package com.md.playlet.feature.account.activity;

public interface AccountInfoActivityInjector {
  void inject(AccountInfoActivity accountInfoActivity);
}
