/*
 * Injects WalletActivity's members when its context becomes available. The base's injected flag
 * stops later callbacks from injecting again.
 */
package com.md.playlet.feature.wallet.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class WalletActivityContextListener implements OnContextAvailableListener {
    public final Hilt_WalletActivity activity;

    public WalletActivityContextListener(Hilt_WalletActivity walletActivity) {
        this.activity = walletActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_WalletActivity walletActivity = this.activity;
        if (!walletActivity.injected) {
            // The flag is flipped before inject runs. The cast to WalletActivity fails with
            // ClassCastException for any other subclass.
            walletActivity.injected = true;
            ((WalletActivityInjector) walletActivity.generatedComponent()).inject((WalletActivity) walletActivity);
        }
    }
}
