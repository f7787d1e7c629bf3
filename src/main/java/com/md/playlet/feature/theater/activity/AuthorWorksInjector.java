/*
 * Injection entry point that the author-works activity's component is cast to.
 */
package com.md.playlet.feature.theater.activity;

public interface AuthorWorksInjector {
  void inject(AuthorWorksActivity uncheckedActivity);
}
