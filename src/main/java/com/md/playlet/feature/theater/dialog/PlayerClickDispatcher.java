package com.md.playlet.feature.theater.dialog;

import android.view.View;

import com.md.playlet.feature.theater.viewmodel.PlayerViewModel;

/**
 * Type 0 expects a ShieldDialog target; any other type belonged to an ad SDK's web view.
 */
public final class PlayerClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public PlayerClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((PlayerViewModel) ((ShieldDialog) this.target).getViewModel()).dislike();
                return;
            default:
                // Other types were a click lambda inside an ad SDK's own web view, kept internal there.
                throw new UnsupportedOperationException("ComponentWebView click is internal to the ad SDK");
        }
    }
}
