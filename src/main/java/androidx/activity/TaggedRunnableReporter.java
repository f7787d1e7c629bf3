/*
 * Runnable that passes its target to one of three static callbacks chosen by tag: tag 0 expects a
 * FullyDrawnReporter, tag 1 a WebView, and any other tag a k instance.
 */
package androidx.activity;

import android.webkit.WebView;

import com.applovin.impl.o8_2;

public final class TaggedRunnableReporter implements Runnable {
    public final Object target;
    public final int tag;

    public TaggedRunnableReporter(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 0:
                FullyDrawnReporter.a((FullyDrawnReporter) this.target);
                return;
            case 1:
                o8_2.f((WebView) this.target);
                return;
            default:
                com.applovin.impl.sdk.k.k((com.applovin.impl.sdk.k) this.target);
                return;
        }
    }
}
