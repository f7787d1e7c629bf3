/*
 * Returns the NTSC 1953 color space ordinal, and builds a notification channel from an importance
 * value, an id and a name.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.graphics.ColorSpace;

public final class y_2 {
    public static int a() {
        return ColorSpace.Named.NTSC_1953.ordinal();
    }

    public static NotificationChannel b(int i, String str, String str2) {
        return new NotificationChannel(str, str2, i);
    }
}
