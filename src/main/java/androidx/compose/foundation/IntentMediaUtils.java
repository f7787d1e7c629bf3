/*
 * Thin wrappers that read a MediaFormat caption service number and set an Intent identifier, plus
 * an empty method.
 */
package androidx.compose.foundation;

import android.content.Intent;
import android.media.MediaFormat;

public final class IntentMediaUtils {
    public static int getCaptionServiceNumber(MediaFormat mediaFormat) {
        // Returns -1 when the format lacks the key.
        return mediaFormat.getInteger("caption-service-number", -1);
    }

    public static void noOp() {
    }

    public static void setIntentIdentifier(Intent intent, String str) {
        intent.setIdentifier(str);
    }
}
