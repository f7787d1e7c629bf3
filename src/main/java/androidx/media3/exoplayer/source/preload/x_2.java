/*
 * Runs one of five deferred calls on a single stored target: run() switches on the kind, casts the
 * target and either passes it to a static method or calls notifyDataSetChanged on it.
 */
package androidx.media3.exoplayer.source.preload;

public final class x_2 implements Runnable {
    // Selects which callback run() invokes.
    public final int a;
    public final Object b;

    public x_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                PreCacheHelper.a((PreCacheHelper) this.b);
                return;
            case 1:
                androidx.room.RoomTrackingLiveData$observer$1.a((androidx.room.RoomTrackingLiveData) this.b);
                return;
            case 2:
                ((com.applovin.impl.d1_2) this.b).notifyDataSetChanged();
                return;
            case 3:
                com.applovin.impl.sdk.k.j((com.applovin.impl.sdk.k) this.b);
                return;
            // Kind 4 and above, and negative kinds, fall through to here, where the target only
            // needs to be a View.
            default:
                com.google.android.material.bottomappbar.BottomAppBar.a((android.view.View) this.b);
                return;
        }
    }
}
