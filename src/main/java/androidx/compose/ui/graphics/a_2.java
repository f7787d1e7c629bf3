/*
 * Audio focus request helpers: b starts a builder for a focus gain type, and c makes the request
 * not pause when ducked.
 */
package androidx.compose.ui.graphics;

import android.media.AudioFocusRequest;

public final class a_2 {
    public static AudioFocusRequest.Builder b(int audioFocusGain) {
        return new AudioFocusRequest.Builder(audioFocusGain);
    }

    public static AudioFocusRequest.Builder c(AudioFocusRequest.Builder builder) {
        return builder.setWillPauseWhenDucked(false);
    }
}
