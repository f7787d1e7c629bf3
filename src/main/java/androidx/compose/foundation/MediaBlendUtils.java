/*
 * Reads a MediaFormat subsample offset and builds a BlendModeColorFilter, with no state between
 * the calls.
 */
package androidx.compose.foundation;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.media.MediaFormat;

public final class MediaBlendUtils {
    public static long getSubsampleOffsetUs(MediaFormat mediaFormat) {
        // Long.MAX_VALUE comes back when the key is absent, so callers can tell an unset offset
        // from zero.
        return mediaFormat.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }

    public static BlendModeColorFilter createBlendFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }
}
