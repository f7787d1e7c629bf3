/*
 * Turns each push message that carries a notification payload into a system notification. Tapping
 * it opens MainActivity with the message's data entries as intent extras. Every refreshed push
 * token is stored in MmkvStore. On API 26 and up, the channel named by the builder is created from
 * the same string resource just before posting, so it exists when notify runs.
 */
package com.md.playlet.core.ui.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.md.playlet.MainActivity
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.logInfo
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.ui.R
import app.storage.MmkvStore
import kotlin.random.Random

class MyFirebaseMessagingService: FirebaseMessagingService() {

    /**
     * Incremented before each notify, so IDs run 1, 2, 3 and each message gets its own
     * notification instead of replacing the previous one; the count lives only as long as this
     * service instance.
     */
    private var notificationCount = 0
    override fun onMessageReceived(message: RemoteMessage) {
        logVerbose("From: ${message.from}")
        // Data-only messages have no notification part and are dropped here without posting
        // anything.
        val notification = message.notification ?: return
        val body = notification.body
        val title = notification.title
        logInfo("Message Notification title: $title, body: $body")

        val targetActivity = runCatching { MainActivity::class.java }.getOrNull()
            ?: return
        val intent = Intent(this, targetActivity).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        logInfo("Message data payload: ${message.data}")
        message.data.forEach { (k, v) -> intent.putExtra(k, v) }


        // A random request code in 0..9999 keeps the pending intents of separate messages apart,
        // since FLAG_UPDATE_CURRENT would otherwise overwrite the extras of a matching earlier
        // one; two equal draws still share one.
        val pendingIntent = PendingIntent.getActivity(
            this, Random.nextInt(10000), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = getString(R.string.msg_notification_channel_id)
        val notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(notificationSoundUri)
            .setContentIntent(pendingIntent)

        // 兼容关联系统通知通道, 需要api >= 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val context = AppGlobals.getApp()
            val id = context.getString(R.string.msg_notification_channel_id)
            val compat = NotificationManagerCompat.from(context)
            val name = context.getString(R.string.msg_notification_channel_name)
            compat.createNotificationChannel(
                NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        NotificationManagerCompat.from(AppGlobals.getApp()).notify(
            ++notificationCount, builder.build()
        )
    }

    override fun onNewToken(token: String) {
        logInfo("onNewToken: $token")
        val key = "key_firebase_push_token"
        MmkvStore.put(token, key)
    }
}
