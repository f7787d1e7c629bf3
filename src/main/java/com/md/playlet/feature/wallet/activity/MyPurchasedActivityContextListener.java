/*
 * Triggers member injection for MyPurchasedActivity when its context becomes available. It checks
 * and sets the injected flag on the Hilt base first, so repeated callbacks skip injection.
 */
package com.md.playlet.feature.wallet.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MyPurchasedActivityContextListener implements OnContextAvailableListener {
    public final Hilt_MyPurchasedActivity activity;

    public MyPurchasedActivityContextListener(Hilt_MyPurchasedActivity myPurchasedActivity) {
        this.activity = myPurchasedActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_MyPurchasedActivity myPurchasedActivity = this.activity;
        // Setting the flag before inject prevents a second run. The cast to MyPurchasedActivity
        // fails with ClassCastException for any other subclass of the base.
        if (!myPurchasedActivity.injected) {
            myPurchasedActivity.injected = true;
            ((MyPurchasedActivityInjector) myPurchasedActivity.generatedComponent()).inject((MyPurchasedActivity) myPurchasedActivity);
        }
    }
}
