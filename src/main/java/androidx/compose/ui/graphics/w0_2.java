/*
 * Sets the sample MIME type on a track change event builder.
 */
package androidx.compose.ui.graphics;

import android.media.metrics.TrackChangeEvent;

public final class w0_2 {
    public static void c(TrackChangeEvent.Builder builder, String str) {
        builder.setSampleMimeType(str);
    }
}
