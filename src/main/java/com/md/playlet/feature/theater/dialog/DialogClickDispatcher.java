package com.md.playlet.feature.theater.dialog;

import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;


import kotlin.jvm.functions.Function0;

/**
 * One listener for several targets: type 0 expects a PrivacyPolicyDialog, 1 an ad SDK's list view,
 * any other value a Function0; a mismatched target fails with ClassCastException on click.
 */
public final class DialogClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FragmentActivity activity = ((PrivacyPolicyDialog) this.target).getActivity();
                // A detached dialog has no activity, so the click then does nothing.
                if (activity != null) {
                    ActivityCompat.finishAffinity(activity);
                    return;
                }
                return;
            case 1:
                // Type 1 was a click lambda inside an ad SDK's own list view, kept internal there.
                throw new UnsupportedOperationException("ComponentListView click is internal to the ad SDK");
            default:
                ((Function0) this.target).invoke();
                return;
        }
    }
}
