/*
 * Scroll listener that, on every scroll change in the view tree, passes the stored channel and
 * view to a static handler.
 */
package androidx.activity;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlinx.coroutines.channels.p;

public final class PipScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener{
    public final p flow;
    public final View view;
    public PipScrollChangeListener(p pVar, View view2){
        this.flow = pVar;
        this.view = view2;
    }

    @Override
    public final void onScrollChanged(){
        // The callback receives no arguments, so the view is captured at construction.
        PipHintTrackerKt$trackPipAnimationHintView$flow$1.i(this.flow, this.view);
    }
}
