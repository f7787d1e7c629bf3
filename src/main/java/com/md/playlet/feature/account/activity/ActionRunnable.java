/*
 * Runs one UI action, picked by kind, when posted. Kind 0 shows the soft keyboard on the email
 * field of a bind-email binding. Any other kind plays the refresh animation on a theater item
 * fragment's refresh layout.
 */
package com.md.playlet.feature.account.activity;

import com.blankj.utilcode.util.KeyboardUtils;
import com.md.playlet.feature.account.databinding.ActivityBindEmailBinding;
import com.md.playlet.feature.theater.fragment.TheaterItemFragment;

/**
 * Posted runnable for the bind-email screen (kind 0) or a TheaterItemFragment.
 */
public final class ActionRunnable implements Runnable {

    /**
     * Chooses the branch in run. The target must be the type that branch casts to, or run throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {

        switch (kind) {

            case 0: {
                ActivityBindEmailBinding binding = (ActivityBindEmailBinding) target;
                KeyboardUtils.showSoftInput(binding.etEmail);
                break;
            }
            default: { ((TheaterItemFragment) target).getRefreshLayout().autoRefreshAnimationOnly(); break; }
        }
    }
}
