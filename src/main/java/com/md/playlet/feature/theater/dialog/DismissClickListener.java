/*
 * Click listener that dismisses the ShieldDialog it was built with; it ignores the clicked view,
 * so it can be set on any view.
 */
package com.md.playlet.feature.theater.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final ShieldDialog dialog;

    public DismissClickListener(ShieldDialog shieldDialog) {
        this.dialog = shieldDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ShieldDialog dialog = this.dialog;
        dialog.dismiss();
    }
}
