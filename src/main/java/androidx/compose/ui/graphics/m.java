/*
 * Reads component index 2 of a platform Color, and creates the media notification channel with
 * importance value 2.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;

public final class m {
    public static float a(android.graphics.Color color) {
        return color.getComponent(2);
    }

    public static NotificationChannel b(String str) {
        return new NotificationChannel("cast_media_notification", str, 2);
    }
}
