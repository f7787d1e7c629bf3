/*
 * Static helpers plus an Id3Decoder.FramePredicate implementation. One helper joins a prefix, a
 * number and a character into a key, and another stores a millisecond timestamp in a Bundle. The
 * predicate hands its frame-id test on unchanged.
 */
package androidx.compose.animation.core;

import android.os.Bundle;

import androidx.media3.extractor.metadata.id3.Id3Decoder;

import com.google.android.gms.ads.internal.zzt;

public final class CoreUtils implements Id3Decoder.FramePredicate {
    /**
     * For example, buildKey("row", 3, '_') yields "row3_".
     */
    public static String buildKey(String prefix, int index, char suffix) {
        return new StringBuilder(prefix).append(index).append(suffix).toString();
    }

    public static void putCurrentTime(Bundle bundle, String key) {
        // Overwrites any value already stored under key with the reading from
        // zzt.zzk().currentTimeMillis().
        bundle.putLong(key, zzt.zzk().currentTimeMillis());
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return Id3Decoder.a(majorVersion, id0, id1, id2, id3);
    }
}
