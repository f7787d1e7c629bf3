/*
 * Defers a single-target call: run() picks one of four static methods by the stored kind, casts
 * the target to that method's parameter type and calls it once.
 */
package androidx.media3.exoplayer.source.preload;

public final class l0_2 implements Runnable {
    // Selects which callback run() invokes.
    public final int a;
    public final Object b;

    public l0_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                PreloadMediaSource.b((PreloadMediaSource) this.b);
                return;
            case 1:
                com.applovin.impl.p3_2.d((com.applovin.impl.p3_2) this.b);
                return;
            case 2:
                io.appmetrica.analytics.coreutils.internal.buffering.DeferredBatchExecutor.c((io.appmetrica.analytics.coreutils.internal.buffering.DeferredBatchExecutor) this.b);
                return;
            default:
                // Default branch for kind 3 and up, and for negative kinds; here the target must
                // be an Object array rather than a single object.
                io.appmetrica.analytics.impl.w1_2.a((Object[]) this.b);
                return;
        }
    }
}
