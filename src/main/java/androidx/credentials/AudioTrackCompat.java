/*
 * Attaches a Context to an AudioTrack.Builder in place, without returning the builder; the second
 * method has an empty body.
 */
package androidx.credentials;

import android.content.Context;
import android.media.AudioTrack;

/**
 * Compatibility utilities for {@link android.media.AudioTrack} APIs.
 */
public final class AudioTrackCompat {

    public static void applyContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }

    public static void doNothing() {}
}
