/*
 * Single-method contract a component uses to inject a SettingsActivity.
 */
package com.md.playlet.feature.account.activity;

public interface SettingsActivityInjector {
  void inject(SettingsActivity settingsActivity);
}
