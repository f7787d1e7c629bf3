/*
 * Cancel handler for CommonDialog: stores result 0, then dismisses, so the value is already set
 * when dismissal runs.
 */
package com.md.playlet.feature.common.dialog;

import android.view.View;

public final class CommonDialogCancelListener implements View.OnClickListener {
    public final CommonDialog dialog;

    public CommonDialogCancelListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CommonDialog dialog = this.dialog;
        dialog.result = 0;
        dialog.dismiss();
    }
}
