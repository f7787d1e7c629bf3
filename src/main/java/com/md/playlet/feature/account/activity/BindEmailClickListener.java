/*
 * Handles a click by its kind. Kind 0 asks the bind-email activity's view model to verify the
 * email, with argument 3. Every other kind throws UnsupportedOperationException.
 */
package com.md.playlet.feature.account.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * Click listener for BindEmailActivity (kind 0) or ComponentImageView.
 */
public final class BindEmailClickListener implements View.OnClickListener {

    /**
     * Only 0 is handled, and the target must then be a BindEmailActivity.
     */
    public final int kind;
    public final KeyEvent.Callback target;

    public BindEmailClickListener(KeyEvent.Callback target, int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {

        switch (kind) {

            case 0: {
                BindEmailActivity activity = (BindEmailActivity) target;
                activity.getViewModel().verifyEmail(3);
                break;
            }
            default: throw new UnsupportedOperationException("kind " + kind + ": library-internal, not built here");
        }
    }
}
