/*
 * Injects the verify-email activity's dependencies the first time its context becomes available.
 * The injector comes from casting the activity's generated component.
 */
package com.md.playlet.feature.account.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class VerifyEmailActivityContextListener implements OnContextAvailableListener {

    public final Hilt_VerifyEmailActivity activity;

    public VerifyEmailActivityContextListener(Hilt_VerifyEmailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {

        Hilt_VerifyEmailActivity activity = this.activity;
        // The flag is flipped before inject, so later context callbacks leave the activity alone.
        if (!activity.injected) {
            activity.injected = true;
            ((VerifyEmailActivityInjector) activity.generatedComponent()).inject((VerifyEmailActivity) activity);
        }
    }
}
