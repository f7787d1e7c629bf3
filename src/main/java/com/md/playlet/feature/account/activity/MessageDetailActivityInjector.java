/*
 * Contract MessageDetailContextListener casts the component to, to inject MessageDetailActivity.
 */
package com.md.playlet.feature.account.activity;

public interface MessageDetailActivityInjector {
  void inject(MessageDetailActivity messageDetailActivity);
}
