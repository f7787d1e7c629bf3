/*
 * Has the same shape as a_2 in this package: fields fixed at construction hold a kind, a target
 * and two arguments, and run() casts them and forwards them to exactly one static method chosen by
 * the kind.
 */
package androidx.media3.exoplayer.source.preload;

public final class b implements Runnable {
    // Selects which callback run() invokes.
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * Arguments must match the casts of the chosen kind; a mismatch surfaces only when run()
     * executes, as a ClassCastException, not here.
     */
    public b(Object target, int kind, Object first, Object second) {
        this.a = kind;
        this.b = target;
        this.c = first;
        this.d = second;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                BasePreloadManager.h((BasePreloadManager) this.b, (androidx.media3.exoplayer.source.MediaSource) this.c, (com.google.common.base.Predicate) this.d);
                return;
            case 1:
                io.appmetrica.analytics.impl.O0.a((io.appmetrica.analytics.impl.O0) this.b, (io.appmetrica.analytics.plugins.PluginErrorDetails) this.c, (String) this.d);
                return;
            default:
                com.unity3d.ads.UnityAds.a((com.unity3d.ads.IUnityAdsShowListener) this.b, (String) this.c, (Throwable) this.d);
                return;
        }
    }
}
