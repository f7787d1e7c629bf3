/*
 * Sets the bitrate on a track change event builder.
 */
package androidx.compose.ui.graphics;

import android.media.metrics.TrackChangeEvent;

public final class y0 {
    public static void c(TrackChangeEvent.Builder builder, int i) {
        builder.setBitrate(i);
    }
}
