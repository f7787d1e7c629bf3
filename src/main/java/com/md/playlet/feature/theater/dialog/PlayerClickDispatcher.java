package com.md.playlet.feature.theater.dialog;

import android.view.View;

import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView;
import com.md.playlet.feature.theater.viewmodel.PlayerViewModel;

/**
 * Type 0 expects a ShieldDialog target; any other type expects a ComponentWebView.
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
                ((PlayerViewModel) ((ShieldDialog) this.target).playerViewModelLazy.getValue()).dislike();
                return;
            default:
                ComponentWebView.a((ComponentWebView) this.target, view);
                return;
        }
    }
}
