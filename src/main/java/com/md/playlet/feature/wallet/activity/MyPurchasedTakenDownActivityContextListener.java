/*
 * Performs member injection for MyPurchasedTakenDownActivity when a context is available. The
 * base's injected flag turns any later callback into a no-op.
 */
package com.md.playlet.feature.wallet.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MyPurchasedTakenDownActivityContextListener implements OnContextAvailableListener {
    public final Hilt_MyPurchasedTakenDownActivity activity;

    public MyPurchasedTakenDownActivityContextListener(Hilt_MyPurchasedTakenDownActivity myPurchasedTakenDownActivity) {
        this.activity = myPurchasedTakenDownActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_MyPurchasedTakenDownActivity myPurchasedTakenDownActivity = this.activity;
        // The flag is set before injecting, so a re-entrant or repeated callback does nothing.
        // generatedComponent must implement MyPurchasedTakenDownActivityInjector, or the cast
        // throws ClassCastException.
        if (!myPurchasedTakenDownActivity.injected) {
            myPurchasedTakenDownActivity.injected = true;
            ((MyPurchasedTakenDownActivityInjector) myPurchasedTakenDownActivity.generatedComponent()).inject((MyPurchasedTakenDownActivity) myPurchasedTakenDownActivity);
        }
    }
}
