/*
 * Registered by Hilt_MessageListActivity's constructor; when the context becomes available it
 * casts generatedComponent() to MessageListActivityInjector and injects the MessageListActivity
 * once.
 */
package com.md.playlet.feature.account.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MessageListContextListener implements OnContextAvailableListener {
public final Hilt_MessageListActivity activity;

@Override
public final void onContextAvailable(Context context) {
Hilt_MessageListActivity hiltActivity = activity;
    // Setting injected ahead of inject makes later or re-entrant calls skip.
    if (!hiltActivity.injected) {
        hiltActivity.injected = true;
        ((MessageListActivityInjector) hiltActivity.generatedComponent()).inject((MessageListActivity) hiltActivity);
    }
}

public MessageListContextListener(Hilt_MessageListActivity activity) {
this.activity = activity;
}
}
