/*
 * Injects a search activity's dependencies when its context becomes available. It flips the shared
 * injected flag first, so later context callbacks do not inject again.
 */
package com.md.playlet.feature.theater.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SearchContextListener implements OnContextAvailableListener {
  public final Hilt_SearchActivity activity;

  public SearchContextListener(Hilt_SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      activity.injected = true;
      ((SearchInjector) activity.generatedComponent()).inject((SearchActivity) activity);
    }
  }
}
