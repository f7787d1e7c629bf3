/*
 * Creates a SurfaceSyncGroup with a fixed name and signals an upload read on an UploadDataSink.
 */
package androidx.compose.foundation.text.input.internal;

import android.net.http.UploadDataSink;
import android.window.SurfaceSyncGroup;

public final class SurfaceSyncUtils {
    public static SurfaceSyncGroup createSurfaceSyncGroup() {
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }

    public static void signalReadSucceeded(UploadDataSink uploadDataSink) {
        // Passing false reports that this read wasn't the final chunk of the body.
        uploadDataSink.onReadSucceeded(false);
    }
}
