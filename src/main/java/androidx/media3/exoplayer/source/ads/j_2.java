/*
 * Defers a call that takes a target and two arguments. The constructor stores a kind selector, the
 * target and two further objects. run() casts all three to the types the selected branch expects
 * and forwards them to one static or instance method. Nothing is computed here: each branch is a
 * single call, and the meaning of the arguments lives in the called code.
 */
package androidx.media3.exoplayer.source.ads;

import androidx.work.impl.utils.CancelWorkRunnable;

public final class j_2 implements Runnable {
    // Selects which callback run() invokes.
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public j_2(Object target, int kind, Object first, Object second) {
        this.a = kind;
        this.b = target;
        this.c = first;
        this.d = second;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) this.b, (com.google.common.collect.ImmutableMap) this.c, (androidx.media3.common.Timeline) this.d);
                return;
            case 1:
                androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher.h((androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher) this.b, (androidx.media3.common.Format) this.c, (androidx.media3.exoplayer.DecoderReuseEvaluation) this.d);
                return;
            case 2:
                CancelWorkRunnable.b((androidx.work.impl.WorkDatabase) this.b, (String) this.c, (androidx.work.impl.WorkManagerImpl) this.d);
                return;
            case 3:
                com.applovin.impl.p5_2.e((com.applovin.impl.p5_2) this.b, (com.applovin.impl.d5_2) this.c, (com.applovin.impl.c5_2.a_2) this.d);
                return;
            // Kind 4 and above, and negative kinds, reach this instance call on the target, so
            // here the target must be non-null or run() throws NullPointerException.
            default:
                ((io.appmetrica.analytics.impl.w1_2) this.b).b((android.content.Context) this.c, (io.appmetrica.analytics.AppMetricaConfig) this.d);
                return;
        }
    }
}
