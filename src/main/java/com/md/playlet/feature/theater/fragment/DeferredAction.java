/*
 * Packages one of two small UI updates as a no-argument Kotlin function to run later: turning
 * tvExpand back on in a category fragment's binding, or calling setRetryVisible(false) on a
 * RechargeActivity. invoke picks the branch from kind, casts target to match, and returns Unit.
 */
package com.md.playlet.feature.theater.fragment;

import androidx.viewbinding.ViewBinding;

import com.md.playlet.feature.theater.databinding.FragmentTheaterCategoryBinding;
import com.md.playlet.feature.wallet.activity.RechargeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// kind 0 acts on a CategoryFragment, any other kind on a RechargeActivity
public final class DeferredAction implements Function0 {
    /**
     * Any value but 0 takes the RechargeActivity branch, so 1 and 7 act alike.
     */
    public final int kind;
    public final Object target;

    public DeferredAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ViewBinding viewBinding = ((CategoryFragment) obj).getBinding();
                // Null for a missing or differently typed binding, and then nothing is enabled.
                FragmentTheaterCategoryBinding fragmentTheaterCategoryBinding = viewBinding instanceof FragmentTheaterCategoryBinding ? (FragmentTheaterCategoryBinding) viewBinding : null;
                if (fragmentTheaterCategoryBinding != null) {
                    fragmentTheaterCategoryBinding.tvExpand.setEnabled(true);
                }
                return Unit.INSTANCE;
            default:
                ((RechargeActivity) obj).setRetryVisible(false);
                return Unit.INSTANCE;
        }
    }
}
