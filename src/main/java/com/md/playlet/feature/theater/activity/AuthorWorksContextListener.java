/*
 * Runs dependency injection on an author-works activity the first time its context becomes
 * available. It sets the activity's injected flag before injecting, so later context callbacks on
 * the same instance skip injection.
 */
package com.md.playlet.feature.theater.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class AuthorWorksContextListener implements OnContextAvailableListener {
  public final Hilt_AuthorWorksActivity activity;

  public AuthorWorksContextListener(Hilt_AuthorWorksActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      activity.injected = true;
      ((AuthorWorksInjector) activity.generatedComponent()).inject((AuthorWorksActivity) activity);
    }
  }
}
