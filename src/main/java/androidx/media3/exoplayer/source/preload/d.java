/*
 * Wraps a call with a target and two arguments as a Runnable; run() switches on the stored kind,
 * casts the fields and invokes one static method, so only kind 0 reaches the BasePreloadManager
 * branch and every other value takes the default.
 */
package androidx.media3.exoplayer.source.preload;

public final class d implements Runnable {
    // Selects which callback run() invokes.
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public d(Object target, int kind, Object first, Object second) {
        this.a = kind;
        this.b = target;
        this.c = first;
        this.d = second;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                BasePreloadManager.e((BasePreloadManager) this.b, (androidx.media3.common.MediaItem) this.c, (androidx.media3.exoplayer.source.MediaSource) this.d);
                return;
            default:
                com.applovin.impl.adview.a_2.o((com.applovin.impl.adview.a_2) this.b, (String) this.c, (String) this.d);
                return;
        }
    }
}
