/*
 * Injection entry point that the ranking-list activity's component is cast to.
 */
package com.md.playlet.feature.theater.activity;

public interface RankingListInjector {
  void inject(RankingListActivity uncheckedActivity);
}
