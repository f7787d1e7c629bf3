/*
 * Sets the container MIME type on a track change event builder.
 */
package androidx.compose.ui.graphics;

import android.media.metrics.TrackChangeEvent;

public final class v0_2 {
    public static void b(TrackChangeEvent.Builder builder, String str) {
        builder.setContainerMimeType(str);
    }
}
