/*
 * Hooks context availability to inject the dislike-list activity's dependencies a single time. The
 * injector comes from casting the activity's generated component.
 */
package com.md.playlet.feature.account.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class DislikeListActivityContextListener implements OnContextAvailableListener {

    public final Hilt_DislikeListActivity activity;

    public DislikeListActivityContextListener(Hilt_DislikeListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {

        Hilt_DislikeListActivity activity = this.activity;
        // Because the flag is set before injecting, a repeated callback finds it true and does
        // nothing.
        if (!activity.injected) {
            activity.injected = true;
            ((DislikeListActivityInjector) activity.generatedComponent()).inject((DislikeListActivity) activity);
        }
    }
}
