/*
 * Defers a two-argument call: the constructor takes the kind first, then a target and one
 * argument, and run() casts both and forwards them to the static method the kind selects.
 */
package androidx.media3.exoplayer.source.preload;

public final class o0 implements Runnable {
    // Selects which callback run() invokes.
    public final int a;
    /**
     * Target of the call; in the default branch it is a Bitmap and the other field an ImageView,
     * so its type varies widely by kind.
     */
    public final Object b_3;
    public final Object c;

    public o0(int kind, Object target, Object first) {
        this.a = kind;
        this.b_3 = target;
        this.c = first;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                PreloadMediaSource.f((PreloadMediaSource) this.b_3, (androidx.media3.common.Timeline) this.c);
                return;
            case 1:
                com.applovin.impl.f0_2.b((com.applovin.impl.f0_2) this.b_3, (android.hardware.SensorEventListener) this.c);
                return;
            case 2:
                com.applovin.impl.t2_2.y((com.applovin.sdk.AppLovinBidTokenCollectionListener) this.b_3, (String) this.c);
                return;
            default:
                com.mbridge.msdk.config.dynamic.utils.image.b.f((android.graphics.Bitmap) this.b_3, (android.widget.ImageView) this.c);
                return;
        }
    }
}
