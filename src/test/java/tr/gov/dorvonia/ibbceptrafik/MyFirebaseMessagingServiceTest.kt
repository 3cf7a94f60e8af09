package tr.gov.dorvonia.ibbceptrafik

import android.app.Notification
import android.app.NotificationManager
import android.content.Context

import com.google.firebase.messaging.RemoteMessage

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.constant.BlockchainConstant

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {

    @Test
    fun aPushMessageBecomesANotificationAndANewTokenIsKept() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onNewToken("token-1")
        assertEquals("token-1", BlockchainConstant.fcmToken)

        service.onMessageReceived(RemoteMessage.Builder("server").addData("title", "Kaza").addData("body", "E-5 yoğun").build())

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Kaza", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("E-5 yoğun", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("cep_trafik_notifications", notification.channelId)
    }
}
