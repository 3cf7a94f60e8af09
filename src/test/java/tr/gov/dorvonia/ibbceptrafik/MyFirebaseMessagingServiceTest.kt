/*
 * Feeds MyFirebaseMessagingService intents shaped like those FCM delivers, through handleIntent,
 * and reads the results from BlockchainConstant.fcmToken and the shadow NotificationManager. A
 * new-token intent ends in the static fcmToken, which is cleared after each test so it does not
 * carry over. Message intents go either through the notification keys (gcm.n.*) or as plain data
 * extras, and each shown notification is checked for its title, text, channel and the activity its
 * content intent opens.
 */
package tr.gov.dorvonia.ibbceptrafik

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle


import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.constant.BlockchainConstant
import tr.gov.dorvonia.ibbceptrafik.Splash.view.SplashActivity

/**
 * The push service as Firebase Cloud Messaging calls it: a new registration token, and messages
 * shown as notifications that open the app.
 */
@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    private val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)

    @After
    fun clearToken() {
        BlockchainConstant.fcmToken = null
    }

    @Test
    fun aNewTokenIsKept() {
        // The NEW_TOKEN action with a "token" extra reaches the service's new-token handling,
        // which keeps the value in BlockchainConstant.fcmToken.
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"))
        assertEquals("fcm-token-1", BlockchainConstant.fcmToken)
    }

    @Test
    fun notificationAndDataMessagesAreShownAndOpenTheApp() {
        // as FCM delivers them: a notification message (gcm.n.* keys), then a data message
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(Bundle().apply {
            // "gcm.n.e" set to "1" marks the intent as a notification message whose title and body
            // come from the gcm.n keys.
            putString("gcm.n.e", "1"); putString("gcm.n.title", "Kaza"); putString("gcm.n.body", "E-5 kapalı")
        }))
        Thread.sleep(5) // each notification's id is the time in milliseconds
        // Without gcm.n keys, the plain title and body extras arrive as a data message.
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", "Duyuru").putExtra("body", "Köprü açık"))

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // Compared as a set, so the order the notifications are listed in does not matter.
        assertEquals(setOf("Kaza" to "E-5 kapalı", "Duyuru" to "Köprü açık"), shown.map {
            it.extras.getString(Notification.EXTRA_TITLE) to it.extras.getString(Notification.EXTRA_TEXT)
        }.toSet())
        for (notification in shown) {
            assertEquals("cep_trafik_notifications", notification.channelId)
            val opens = shadowOf(notification.contentIntent).savedIntent
            // The content intent resolves to an activity alias whose target is SplashActivity, so
            // tapping a notification starts the app from its splash.
            assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(opens, 0)!!.activityInfo.targetActivity)
        }
    }

    @Test
    fun aNotificationMessageWithDataIsShownOnce() {
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(Bundle().apply {
            // A data "title" next to the notification keys still gives a single notification.
            putString("gcm.n.e", "1"); putString("gcm.n.title", "Kaza"); putString("gcm.n.body", "E-5 kapalı"); putString("title", "Kaza")
        }))
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }
}
