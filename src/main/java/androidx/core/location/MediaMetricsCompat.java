/*
 * Forwards one value onto each of two platform builders, a playback type onto
 * PlaybackMetrics.Builder and a ClipData onto ContentInfo.Builder, changing the builder in place
 * without returning it.
 */
package androidx.core.location;

import android.content.ClipData;
import android.media.metrics.PlaybackMetrics;
import android.view.ContentInfo;

/**
 * Helpers for {@link PlaybackMetrics.Builder} and {@link ContentInfo.Builder}.
 */
public final class MediaMetricsCompat {

    public static void applyPlaybackType(PlaybackMetrics.Builder builder, int playbackType) {
        builder.setPlaybackType(playbackType);
    }

    public static void applyClip(ContentInfo.Builder receiverBuilder, ClipData clip) {
        receiverBuilder.setClip(clip);
    }
}
