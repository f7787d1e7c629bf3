/*
 * Injects the bookmark activity's members once its context is ready, using the injector obtained
 * by casting the activity's generated component.
 */
package com.md.playlet.feature.account.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class BookmarkActivityContextListener implements OnContextAvailableListener {

    public final Hilt_BookmarkActivity activity;

    public BookmarkActivityContextListener(Hilt_BookmarkActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {

        Hilt_BookmarkActivity activity = this.activity;
        // Checking and setting the flag first means later context callbacks do not inject a second
        // time.
        if (!activity.injected) {
            activity.injected = true;
            ((BookmarkActivityInjector) activity.generatedComponent()).inject((BookmarkActivity) activity);
        }
    }
}
