/*
 * Helpers for the Play services availability channel id. b fetches that channel from the manager,
 * or null if it was never created. c registers a receiver, passing the fixed flags value 4.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class g0_2 {
    public static NotificationChannel b(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static Intent c(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        return context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }
}
