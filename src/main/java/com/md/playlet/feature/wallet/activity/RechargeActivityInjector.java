/*
 * Contract the generated component is cast to for injecting RechargeActivity.
 */
package com.md.playlet.feature.wallet.activity;

public interface RechargeActivityInjector {
  void inject(RechargeActivity rechargeActivity);
}
