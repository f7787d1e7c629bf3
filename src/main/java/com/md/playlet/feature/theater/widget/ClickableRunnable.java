package com.md.playlet.feature.theater.widget;

import android.view.View;

public final class ClickableRunnable implements Runnable {

    public final DetailVideoLayout layout;
    public final boolean clickable;

    public ClickableRunnable(DetailVideoLayout layout, boolean clickable) {
        this.layout = layout;
        this.clickable = clickable;
    }

    @Override
    public final void run() {
        // The binding is read when this runs, not when it is constructed, so clickability applies
        // to the current post-danmaku button.
        View postDanmaku = layout.getBinding().tvPostDanmaku;
        postDanmaku.setClickable(clickable);
    }
}
