/*
 * Single-method contract a component uses to inject a VerifyEmailActivity.
 */
package com.md.playlet.feature.account.activity;

public interface VerifyEmailActivityInjector {
  void inject(VerifyEmailActivity verifyEmailActivity);
}
