/*
 * Builder setters: one sets media duration in milliseconds on playback metrics, and the other sets
 * flags on content info.
 */
package androidx.compose.ui.graphics;

import android.media.metrics.PlaybackMetrics;
import android.view.ContentInfo;

public final class e {
    public static void b(PlaybackMetrics.Builder builder, long j) {
        builder.setMediaDurationMillis(j);
    }

    public static void c(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }
}
