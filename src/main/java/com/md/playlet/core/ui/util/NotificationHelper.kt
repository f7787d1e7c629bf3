/*
 * Decides, from the first video action entry, whether to prompt the user to turn notifications on
 * or to make sure the message channel exists. When notifications are off, it shows the
 * open-notification dialog through Router at most once every three days. The last time the dialog
 * was shown is kept in MmkvStore, written before the dialog is shown.
 */
package com.md.playlet.core.ui.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.Utils
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.getStringCompat
import ads.config.VideoActionEntity
import app.storage.MmkvStore

object NotificationHelper {

    fun showNotificationPrompt(fm: FragmentManager, list: List<VideoActionEntity>) {
        val entity = list.firstOrNull() ?: return
        // Only an active entry with bizType 1 or 2 goes on; an empty list or any other type does
        // nothing.
        if (!entity.status || entity.bizType !in listOf(2, 1)) return
        val isEnabled = NotificationManagerCompat.from(Utils.getApp())
            .areNotificationsEnabled()
        if (!isEnabled) {
            // 3天弹一次
            val last = MmkvStore.getLong("key_notify_open_notification_like_collect")
            val today = System.currentTimeMillis() / 1000 * 1000
            // This is 259,200,000 ms. A prompt stored two days ago gives a difference of
            // 172,800,000, which is below this, so nothing is shown.
            val day = 3 * 24 * 60 * 60 * 1000
            if (today - last >= day) {
                MmkvStore.put(today, "key_notify_open_notification_like_collect")
                val content = R.string.open_notification_like_collect.getStringCompat()
                Router.showOpenNotificationDialog(fm, content)
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val context = AppGlobals.getApp()
                val id = context.getString(R.string.msg_notification_channel_id)
                val compat = NotificationManagerCompat.from(context)
                val name = context.getString(R.string.msg_notification_channel_name)
                compat.createNotificationChannel(
                    NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
        }
    }
}
