/*
 * Runs one-time member injection for the settings activity when its context is ready, through the
 * injector cast from its generated component.
 */
package com.md.playlet.feature.account.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SettingsActivityContextListener implements OnContextAvailableListener {

    public final Hilt_SettingsActivity activity;

    public SettingsActivityContextListener(Hilt_SettingsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {

        Hilt_SettingsActivity activity = this.activity;
        // Because the flag is set before inject, repeated callbacks cannot inject twice.
        if (!activity.injected) {
            activity.injected = true;
            ((SettingsActivityInjector) activity.generatedComponent()).inject((SettingsActivity) activity);
        }
    }
}
