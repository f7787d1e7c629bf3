/*
 * Click listener that sets the progress data of the dialog's view model to 2. The view model must
 * be a PlayerViewModel, or the cast throws on click.
 */
package com.md.playlet.feature.theater.dialog;

import android.view.View;

import com.md.playlet.feature.theater.viewmodel.PlayerViewModel;

public final class MoreActionClickListener implements View.OnClickListener {
    public final PlayerMoreActionDialog dialog;

    public MoreActionClickListener(PlayerMoreActionDialog playerMoreActionDialog) {
        this.dialog = playerMoreActionDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlayerMoreActionDialog dialog = this.dialog;
        ((PlayerViewModel) dialog.getViewModel()).getProgressData().setValue(2);
    }
}
