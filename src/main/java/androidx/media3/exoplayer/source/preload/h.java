/*
 * Holds a target and a kind and, when run, passes the target to one of three static methods chosen
 * by the kind; values other than 0 and 1 all select the last one.
 */
package androidx.media3.exoplayer.source.preload;

public final class h implements Runnable {
    // Selects which callback run() invokes.
    public final int a;
    public final Object b;

    public h(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                DefaultPreloadManager.m((DefaultPreloadManager) this.b);
                return;
            case 1:
                androidx.media3.ui.DefaultTimeBar.b((androidx.media3.ui.DefaultTimeBar) this.b);
                return;
            default:
                com.applovin.impl.l4_2.m((com.applovin.impl.l4_2) this.b);
                return;
        }
    }
}
