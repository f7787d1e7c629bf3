/*
 * Handles a click by its kind. Kind 0 asks the modify-password activity's view model to change the
 * password. Any other kind opens a player timing sheet and then dismisses the player settings
 * dialog it came from.
 */
package com.md.playlet.feature.account.activity;

import android.view.View;

import com.md.playlet.feature.theater.dialog.PlayerSettingsDialog;
import com.md.playlet.feature.theater.dialog.PlayerTimingDialog;

public final class PlayerSettingsClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * The target must match the kind: ModifyPasswordActivity for 0, PlayerSettingsDialog
     * otherwise.
     */
    public PlayerSettingsClickListener(Object target, int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {

        switch (kind) {

            case 0: {
                ModifyPasswordActivity activity = (ModifyPasswordActivity) target;
                activity.getViewModel().modifyPassword();
                break;
            }
            default: {
                PlayerSettingsDialog dialog = (PlayerSettingsDialog) target;
                // The sheet uses the dialog's parent fragment manager, not the dialog's own, so it
                // stays shown after the settings dialog is dismissed.
                new PlayerTimingDialog().showSheet(dialog.getParentFragmentManager());
                dialog.dismiss();
                break;
            }
        }
    }
}
