/*
 * Click listener that closes the PayChaptersDialog given at construction by calling its dismiss on
 * every click.
 */
package com.md.playlet.feature.wallet.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final PayChaptersDialog dialog;

    public DismissClickListener(PayChaptersDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
