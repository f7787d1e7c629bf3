/*
 * Injects the modify-password activity's dependencies the first time its context becomes
 * available. It passes the activity to an injector cast from the activity's generated component.
 */
package com.md.playlet.feature.account.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ModifyPasswordActivityContextListener implements OnContextAvailableListener {

    public final Hilt_ModifyPasswordActivity activity;

    public ModifyPasswordActivityContextListener(Hilt_ModifyPasswordActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {

        Hilt_ModifyPasswordActivity activity = this.activity;
        // Setting the flag before inject makes sure any second context callback leaves an already
        // injected activity alone.
        if (!activity.injected) {
            activity.injected = true;
            ((ModifyPasswordActivityInjector) activity.generatedComponent()).inject((ModifyPasswordActivity) activity);
        }
    }
}
