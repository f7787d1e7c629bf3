/*
 * Runnable whose default branch, for a BaseVideoLayout target, calls toggleAnimation with both
 * flags false and then sets widgetHidden.
 */
package androidx.activity;

import com.md.playlet.feature.theater.widget.BaseVideoLayout;

public final class TaggedRunnableLayout implements Runnable {
    public final Object target;
    public final int tag;

    public TaggedRunnableLayout(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 0:
            case 1:
            case 2:
                throw new UnsupportedOperationException("tag " + tag + ": library-internal, not built here");
            default:
                BaseVideoLayout baseVideoLayout = (BaseVideoLayout) this.target;
                baseVideoLayout.toggleAnimation(false, false);
                // The flag is set after the toggle call, so code run inside toggleAnimation still
                // sees the old value.
                baseVideoLayout.widgetHidden = true;
                return;
        }
    }
}
