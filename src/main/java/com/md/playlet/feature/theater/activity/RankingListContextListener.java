/*
 * Runs dependency injection on a ranking-list activity the first time its context becomes
 * available. The injected flag is set before injecting, so later context callbacks on the same
 * instance skip injection.
 */
package com.md.playlet.feature.theater.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class RankingListContextListener implements OnContextAvailableListener {
  public final Hilt_RankingListActivity activity;

  public RankingListContextListener(Hilt_RankingListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      activity.injected = true;
      ((RankingListInjector) activity.generatedComponent()).inject((RankingListActivity) activity);
    }
  }
}
