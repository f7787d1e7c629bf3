/*
 * Confirm handler for CommonDialog: stores result 1, then dismisses, so the value is already set
 * when dismissal runs.
 */
package com.md.playlet.feature.common.dialog;

import android.view.View;

public final class CommonDialogConfirmListener implements View.OnClickListener {
    public final CommonDialog dialog;

    public CommonDialogConfirmListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CommonDialog dialog = this.dialog;
        dialog.result = 1;
        dialog.dismiss();
    }
}
