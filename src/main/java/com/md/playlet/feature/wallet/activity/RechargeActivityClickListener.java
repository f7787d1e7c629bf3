/*
 * On click, asks the RechargeActivity's payment helper to query purchases. It passes null as the
 * first argument and a DeferredAction bound to the activity as the second.
 */
package com.md.playlet.feature.wallet.activity;

import android.view.View;

import com.md.playlet.feature.theater.fragment.DeferredAction;

public final class RechargeActivityClickListener implements View.OnClickListener {
    public final RechargeActivity activity;

    public RechargeActivityClickListener(RechargeActivity rechargeActivity) {
        this.activity = rechargeActivity;
    }

    @Override
    public final void onClick(View view) {
        RechargeActivity rechargeActivity = this.activity;
        rechargeActivity.getPaymentHelper().queryPurchases(null, new DeferredAction(rechargeActivity, 1));
    }
}
