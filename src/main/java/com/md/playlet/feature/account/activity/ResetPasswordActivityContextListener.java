/*
 * Injects the reset-password activity's dependencies when its context first becomes available. It
 * casts the activity's generated component to the reset-password injector and passes the activity
 * in.
 */
package com.md.playlet.feature.account.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ResetPasswordActivityContextListener implements OnContextAvailableListener {

    public final Hilt_ResetPasswordActivity activity;

    public ResetPasswordActivityContextListener(Hilt_ResetPasswordActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {

        Hilt_ResetPasswordActivity activity = this.activity;
        // The flag is set before injecting, so any repeated context callback on this activity
        // skips injection.
        if (!activity.injected) {
            activity.injected = true;
            ((ResetPasswordActivityInjector) activity.generatedComponent()).inject((ResetPasswordActivity) activity);
        }
    }
}
