/*
 * Injects the register activity's members once its context first becomes available, using the
 * injector cast from the activity's generated component.
 */
package com.md.playlet.feature.account.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class RegisterActivityContextListener implements OnContextAvailableListener {

    public final Hilt_RegisterActivity activity;

    public RegisterActivityContextListener(Hilt_RegisterActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {

        Hilt_RegisterActivity activity = this.activity;
        // The flag is flipped ahead of inject, so later callbacks skip it.
        if (!activity.injected) {
            activity.injected = true;
            ((RegisterActivityInjector) activity.generatedComponent()).inject((RegisterActivity) activity);
        }
    }
}
