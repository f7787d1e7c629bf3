/*
 * Defers a three-argument call: the constructor keeps a kind selector, a target and two extra
 * objects, and run() casts them and forwards them to the static method picked by the kind,
 * returning right after that single call.
 */
package androidx.media3.exoplayer.source.preload;

public final class a_2 implements Runnable {
    // Selects which callback run() invokes.
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public a_2(Object target, int kind, Object first, Object second) {
        this.a = kind;
        this.b = target;
        this.c = first;
        this.d = second;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                BasePreloadManager.a((BasePreloadManager) this.b, (androidx.media3.exoplayer.source.MediaSource) this.c, (com.google.common.base.Predicate) this.d);
                return;
            case 1:
                com.applovin.impl.k7_2.b((com.applovin.impl.sdk.k) this.b, (String) this.c, (com.applovin.impl.sdk.ad.b) this.d);
                return;
            // Every kind other than 0 and 1 lands here, passing a listener, a string and a
            // Throwable.
            default:
                com.unity3d.ads.UnityAds.b((com.unity3d.ads.IUnityAdsLoadListener) this.b, (String) this.c, (Throwable) this.d);
                return;
        }
    }
}
