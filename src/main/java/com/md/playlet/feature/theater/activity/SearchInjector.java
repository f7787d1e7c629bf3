/*
 * Injection entry point that the search activity's component is cast to.
 */
package com.md.playlet.feature.theater.activity;

public interface SearchInjector {
  void inject(SearchActivity uncheckedActivity);
}
