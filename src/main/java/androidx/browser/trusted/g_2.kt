/*
 * Only builds the channel object; registering it with NotificationManager is not done here.
 */
package androidx.browser.trusted

import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.annotation.RequiresApi

/**
 * App-owned helper: the default-importance notification channel with this id and name.
 */
object g_2 {
    /**
     * NotificationChannel exists only from API 26, so callers must check the version first.
     */
    @JvmStatic
    @RequiresApi(26)
    fun a(id: String, name: String): NotificationChannel =
        NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
}
