/*
 * Click listener that dismisses the LogoffDialog it was built with, whichever view was clicked.
 */
package com.md.playlet.feature.account.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final LogoffDialog dialog;

    public DismissClickListener(LogoffDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
