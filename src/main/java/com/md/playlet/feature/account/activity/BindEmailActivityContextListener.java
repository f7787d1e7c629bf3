/*
 * Performs one-time member injection of the bind-email activity when its context first becomes
 * available, through an injector cast from the activity's generated component.
 */
package com.md.playlet.feature.account.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class BindEmailActivityContextListener implements OnContextAvailableListener {

    public final Hilt_BindEmailActivity activity;

    public BindEmailActivityContextListener(Hilt_BindEmailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {

        Hilt_BindEmailActivity activity = this.activity;
        // The injected flag guards against repeated callbacks; it is flipped before injecting.
        if (!activity.injected) {
            activity.injected = true;
            ((BindEmailActivityInjector) activity.generatedComponent()).inject((BindEmailActivity) activity);
        }
    }
}
