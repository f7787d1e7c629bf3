/*
 * Layout-change listener that forwards every layout change, with the old and new bounds and the
 * stored channel, to a static handler.
 */
package androidx.activity;

import android.view.View;

import kotlinx.coroutines.channels.p;

public final class PipLayoutChangeListener implements View.OnLayoutChangeListener{
    public final p flow;
    public PipLayoutChangeListener(p pVar){this.flow = pVar;}
    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom){
        // No bounds are compared here, so layouts that did not change are forwarded too.
        PipHintTrackerKt$trackPipAnimationHintView$flow$1.c(this.flow, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }
}
