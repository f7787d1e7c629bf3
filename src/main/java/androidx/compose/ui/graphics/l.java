/*
 * Returns the CIE XYZ color space ordinal, and creates the remote display notification channel
 * with importance value 2.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.graphics.ColorSpace;

public final class l {
    public static int a() {
        return ColorSpace.Named.CIE_XYZ.ordinal();
    }

    public static NotificationChannel c(String str) {
        return new NotificationChannel("cast_remote_display_local_service", str, 2);
    }
}
