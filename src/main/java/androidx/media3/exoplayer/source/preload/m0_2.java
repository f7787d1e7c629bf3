/*
 * Runs one deferred call on a stored target: kind 0 passes it to a PreloadMediaSource static
 * method, while the other branches call an instance method on the target itself.
 */
package androidx.media3.exoplayer.source.preload;

public final class m0_2 implements Runnable {
    // Selects which callback run() invokes.
    public final int a;
    public final Object b;

    public m0_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                PreloadMediaSource.d((PreloadMediaSource) this.b);
                return;
            case 1:
                ((com.airbnb.lottie.j0_2) this.b).d();
                return;
            default:
                ((com.google.firebase.installations.a_2) this.b).b();
                return;
        }
    }
}
