/*
 * Injects RechargeActivity's members once its context is available. The injected flag on the Hilt
 * base ensures only the first callback injects.
 */
package com.md.playlet.feature.wallet.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class RechargeActivityContextListener implements OnContextAvailableListener {
    public final Hilt_RechargeActivity activity;

    public RechargeActivityContextListener(Hilt_RechargeActivity rechargeActivity) {
        this.activity = rechargeActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_RechargeActivity rechargeActivity = this.activity;
        if (!rechargeActivity.injected) {
            // The flag is set before inject. The cast to RechargeActivity throws
            // ClassCastException if the base is extended by any other class.
            rechargeActivity.injected = true;
            ((RechargeActivityInjector) rechargeActivity.generatedComponent()).inject((RechargeActivity) rechargeActivity);
        }
    }
}
