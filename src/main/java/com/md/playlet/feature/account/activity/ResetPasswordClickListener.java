/*
 * Handles a click by its kind. Kind 0 asks the reset-password view model to verify the email, with
 * argument 2, but only once validateInput returns true. Kind 1 hides the keyboard from the danmaku
 * comment field when the binding and field exist, then dismisses the post-danmaku dialog. Other
 * kinds throw UnsupportedOperationException.
 */
package com.md.playlet.feature.account.activity;

import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.md.playlet.feature.theater.databinding.DialogPostDanmakuBinding;
import com.md.playlet.feature.theater.dialog.PostDanmakuDialog;

/**
 * Click listener for ResetPasswordActivity (kind 0), PostDanmakuDialog (kind 1) or ComponentGridView.
 */
public final class ResetPasswordClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * The target must match the kind: ResetPasswordActivity for 0, PostDanmakuDialog for 1.
     */
    public ResetPasswordClickListener(Object target, int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {

        switch (kind) {

            case 0: {
                ResetPasswordActivity activity = (ResetPasswordActivity) target;
                // When validation fails, this method does nothing more.
                if (activity.getViewModel().validateInput()) {
                    activity.getViewModel().verifyEmail(2);
                }
                break;
            }
            case 1: {
                PostDanmakuDialog dialog = (PostDanmakuDialog) target;
                DialogPostDanmakuBinding binding = (DialogPostDanmakuBinding) dialog.getBinding();
                // A null binding or field only skips hiding the keyboard; dismiss still runs so
                // the dialog always closes.
                if (binding != null) {
                    EditText editText = binding.commentEdit;
                    if (editText != null) {
                        KeyboardUtils.hideSoftInput(editText);
                    }
                }
                dialog.dismiss();
                break;
            }
            default: throw new UnsupportedOperationException("kind " + kind + ": library-internal, not built here");
        }
    }
}
