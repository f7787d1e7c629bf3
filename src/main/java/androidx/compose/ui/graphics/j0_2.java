/*
 * Creates the availability notification channel with the given name and importance value 4.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;

public final class j0_2 {
    public static NotificationChannel b(String str) {
        return new NotificationChannel("com.google.android.gms.availability", str, 4);
    }
}
