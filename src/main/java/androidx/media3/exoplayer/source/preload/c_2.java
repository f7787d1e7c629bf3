/*
 * Carries a four-argument deferred call: the kind, target and three arguments are stored once, and
 * run() casts them for the selected branch and hands them to a static method.
 */
package androidx.media3.exoplayer.source.preload;

public final class c_2 implements Runnable {
    // Selects which callback run() invokes.
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    /**
     * Unlike the three-argument Runnables in this package, the kind comes first in the parameter
     * list here, so argument order differs between these classes.
     */
    public c_2(int kind, Object target, Object first, Object second, Object third) {
        this.a = kind;
        this.b = target;
        this.c = first;
        this.d = second;
        this.e = third;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                BasePreloadManager.i((BasePreloadManager) this.b, (androidx.media3.common.MediaItem) this.c, (com.google.common.base.Predicate) this.d, (PreloadException) this.e);
                return;
            default:
                io.appmetrica.analytics.impl.O0.a((io.appmetrica.analytics.impl.O0) this.b, (String) this.c, (String) this.d, (io.appmetrica.analytics.plugins.PluginErrorDetails) this.e);
                return;
        }
    }
}
