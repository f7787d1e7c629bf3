/*
 * Injects a MessageDetailActivity once when its context becomes available, by casting
 * generatedComponent() to MessageDetailActivityInjector; Hilt_MessageDetailActivity registers it
 * at construction.
 */
package com.md.playlet.feature.account.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MessageDetailContextListener implements OnContextAvailableListener {
public final Hilt_MessageDetailActivity activity;

@Override
public final void onContextAvailable(Context context) {
Hilt_MessageDetailActivity hiltActivity = activity;
    // The flag flips before inject runs, so a second callback does nothing.
    if (!hiltActivity.injected) {
        hiltActivity.injected = true;
        ((MessageDetailActivityInjector) hiltActivity.generatedComponent()).inject((MessageDetailActivity) hiltActivity);
    }
}

public MessageDetailContextListener(Hilt_MessageDetailActivity activity) {
this.activity = activity;
}
}
