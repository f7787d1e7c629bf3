/*
 * Sets a SurfaceView's surface lifecycle mode to the fixed platform value 2; the other method has
 * an empty body.
 */
package androidx.credentials;

import android.view.SurfaceView;

/**
 * Compatibility utilities for {@link android.view.SurfaceView} APIs.
 */
public final class SurfaceCompat {

    public static void setLifecycleState(SurfaceView surfaceView) {
        surfaceView.setSurfaceLifecycle(2);
    }

    public static void doNothing() {}
}
