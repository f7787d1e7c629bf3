/*
 * Click listener that ignores the clicked view and forwards each click to togglePlayState on the
 * BaseVideoLayout captured at construction.
 */
package com.md.playlet.feature.theater.widget;

import android.view.View;

public final class BaseVideoLayoutClickListener implements View.OnClickListener {

    public final BaseVideoLayout layout;

    public BaseVideoLayoutClickListener(BaseVideoLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(final View it) {
        layout.togglePlayState();
    }
}
