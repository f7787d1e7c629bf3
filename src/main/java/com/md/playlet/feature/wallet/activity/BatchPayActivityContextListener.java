/*
 * Runs member injection for a BatchPayActivity when its context becomes available. The injected
 * flag on the Hilt base keeps later context callbacks from injecting a second time.
 */
package com.md.playlet.feature.wallet.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class BatchPayActivityContextListener implements OnContextAvailableListener {
    public final Hilt_BatchPayActivity activity;

    public BatchPayActivityContextListener(Hilt_BatchPayActivity batchPayActivity) {
        this.activity = batchPayActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_BatchPayActivity batchPayActivity = this.activity;
        // The flag is set before inject is called. The cast to BatchPayActivity throws
        // ClassCastException if the base class is extended by any other class.
        if (!batchPayActivity.injected) {
            batchPayActivity.injected = true;
            ((BatchPayActivityInjector) batchPayActivity.generatedComponent()).inject((BatchPayActivity) batchPayActivity);
        }
    }
}
