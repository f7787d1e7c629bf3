/*
 * Injects the account-info activity's dependencies the first time its context becomes available.
 * It gets the injector by casting the activity's generated component and passing the activity to
 * it.
 */
package com.md.playlet.feature.account.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class AccountInfoActivityContextListener implements OnContextAvailableListener {

    public final Hilt_AccountInfoActivity activity;

    public AccountInfoActivityContextListener(Hilt_AccountInfoActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {

        Hilt_AccountInfoActivity activity = this.activity;
        // The flag is set before inject runs, so any later context callback on the same activity
        // skips injection.
        if (!activity.injected) {
            activity.injected = true;
            ((AccountInfoActivityInjector) activity.generatedComponent()).inject((AccountInfoActivity) activity);
        }
    }
}
