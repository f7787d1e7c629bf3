/*
 * Injection entry point that the player activity's component is cast to.
 */
package com.md.playlet.feature.theater.activity;

public interface PlayerInjector {
  void inject(PlayerActivity uncheckedActivity);
}
