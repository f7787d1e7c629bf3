/*
 * Packs a deferred call into a Runnable: the constructor records a target object and an integer
 * kind, and run() casts the target and passes it to the static method chosen by that kind.
 */
package androidx.media3.exoplayer.source.ads;

import com.applovin.impl.e1_2;

public final class d implements Runnable {
    // Selects which callback run() invokes.
    public final int a;
    /**
     * Must be an instance of the type the selected kind casts to; a mismatch throws
     * ClassCastException only when run() executes, not at construction.
     */
    public final Object b;

    public d(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                AdsMediaSource.d((AdsMediaSource) this.b);
                return;
            case 1:
                e1_2.h((e1_2) this.b);
                return;
            default:
                io.appmetrica.analytics.impl.r2_2.a((io.appmetrica.analytics.impl.r2_2) this.b);
                return;
        }
    }
}
