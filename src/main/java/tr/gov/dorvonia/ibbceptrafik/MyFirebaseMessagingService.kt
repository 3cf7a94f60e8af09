/*
 * Handles Firebase Cloud Messaging callbacks. A refreshed registration token is saved to
 * BlockchainConstant.fcmToken and passed to sendRegistrationToServer. An incoming message becomes
 * a local notification, built from its notification block or, failing that, from its data payload.
 * sendNotification builds a tap intent that opens the app's launch activity and registers the
 * notification channel. It then posts the notification under a time-based ID.
 */
package tr.gov.dorvonia.ibbceptrafik

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.constant.BlockchainConstant

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("MyFirebaseMsgService", "Yeni FCM Token oluşturuldu: $token")
        // Stored so other code can read the current token.
        BlockchainConstant.fcmToken = token
        sendRegistrationToServer(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        Log.d("MyFirebaseMsgService", "Bildirim geldi. Kimden: ${remoteMessage.from}")

        // Gelen veriyi veya notu işle
        remoteMessage.notification?.let {
            // A missing notification title falls back to a fixed default, and a missing body
            // becomes empty.
            val title = it.title ?: "Yeni Bildirim"
            val body = it.body ?: ""
            sendNotification(title, body)
        }

        // Bazen veriler "Data Payload" olarak gelir
        if (remoteMessage.notification == null &&
            (remoteMessage.data.containsKey("title") || remoteMessage.data.containsKey("body"))) {
            // This branch runs only when there is no notification block. A message carrying both
            // payloads therefore produces one notification, not two.
            val title = remoteMessage.data["title"] ?: "Yeni İşlem"
            val body = remoteMessage.data["body"] ?: "Detaylar için tıklayın."
            sendNotification(title, body)
        }
    }

    private fun sendRegistrationToServer(token: String) {
    }

    private fun sendNotification(title: String, messageBody: String) {
        // CLEAR_TOP reuses an existing instance of the launch activity and clears any activities
        // above it.
        val intent = packageManager.getLaunchIntentForPackage(packageName)?.apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent. FLAG_IMMUTABLE is required when targeting Android 12 or later.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = "cep_trafik_notifications"
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(applicationInfo.icon) 
            .setContentTitle(title)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Android 8.0+ için Notification Channel gereksiniminin karşılanması
        val channel = NotificationChannel(
            channelId,
            "İşlem Bildirimleri",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.description = "Cep Trafik ile ilgili bildirimler"
        // Re-creating a channel with an existing ID only updates its name and description, so
        // calling this for every message is harmless.
        notificationManager.createNotificationChannel(channel)

        // The ID comes from the millisecond clock truncated to Int, so notifications posted in
        // different milliseconds stack. Two posted in the same millisecond share an ID, and the
        // later one replaces the first.
        notificationManager.notify(System.currentTimeMillis().toInt(), notificationBuilder.build())
    }
}
