/*
 * Injects a player activity's dependencies when its context becomes available. It sets the shared
 * injected flag first, so repeated context callbacks do not inject twice.
 */
package com.md.playlet.feature.theater.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class PlayerContextListener implements OnContextAvailableListener {
  public final Hilt_PlayerActivity activity;

  public PlayerContextListener(Hilt_PlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      activity.injected = true;
      ((PlayerInjector) activity.generatedComponent()).inject((PlayerActivity) activity);
    }
  }
}
