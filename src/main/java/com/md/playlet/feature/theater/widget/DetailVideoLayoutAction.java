/*
 * Deferred Kotlin callback whose mode picks the job: mode 0 scales a Context's touch slop, and any
 * other mode tells a BillingManager's activity holder about a pending purchase.
 */
package com.md.playlet.feature.theater.widget;

import android.content.Context;
import android.view.ViewConfiguration;

import billing.BillingManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DetailVideoLayoutAction implements Function0 {

    public final int mode;
    public final Object target;

    public DetailVideoLayoutAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // With a scaled touch slop of 8 px this returns 20.0f.
                return Float.valueOf(ViewConfiguration.get((Context) target).getScaledTouchSlop() * 2.5f);
            default:
                BillingManager.ActivityHolder holder = ((BillingManager) target).getActivityHolder();
                // Without a holder, nothing is notified and Unit is still returned.
                if (holder != null) {
                    holder.onPendingPurchase();
                }
                return Unit.INSTANCE;
        }
    }
}
