/*
 * Taps markers on the map tab that MapTabTest prepares, with every layer on and all markers
 * loaded, and checks the detail panel that opens in R.id.frame_layer. Each test finds a marker by
 * an id attribute with marker, taps it with tap, waits for the panel with panel, and then reads
 * the panel's views through the text extension. The panels covered are the camera panel (two
 * cameras at one point, video and pictures, full screen), the ispark and isbike stations, the
 * havaIst, charging and pharmacy places, the signalized-junction failure report, and
 * announcements. Favourites are checked through their repositories and view models, sent reports
 * through server.junctionFailures(), and started activities through the activity's shadow.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsbikeUI.viewmodel.FavoriteIsbikeViewModel
import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsparkUI.viewmodel.FavoriteIsparkViewModel
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.setInternet
import tr.gov.dorvonia.trafficapi.camera.repository.CameraRepository

/** The detail panels that a tap on a map marker opens. */
@RunWith(RobolectricTestRunner::class)
class MarkerPanelsTest : MapTabTest() {

    /**
     * Reads a TextView's text by id from a panel's view. If the panel has no view with that id,
     * the call fails on the null view.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The camera markers shown and camera 103's tapped: its panel on the first of its two cameras. */
    private fun cameraPanel(): CameraDetailFragment {
        // The camera markers are switched on through their button, as a user would do, before
        // camera 103 is tapped.
        map.binding.imageviewCamera.performClick()
        tap(marker("cameraId", 103))
        val panel = panel(CameraDetailFragment::class.java)
        // The counter reads position over count. Waiting for "1/2" means both cameras at this
        // point have loaded and the first is shown.
        awaitTrue { panel.binding.textviewSizeCamera.text == "1/2" }
        return panel
    }

    @Test
    fun cameraMarkerShowsTheCamerasAtThatPointAndKeepsTheFavourite() {
        val panel = cameraPanel()
        // Cameras with video come first.
        assertEquals("Mecidiyeköy Kavşağı", panel.binding.textviewLocationNameCamera.text.toString())
        // The video plays the media playlist that the camera's master playlist names.
        awaitTrue { shadowOf(panel.binding.videoviewCamera).videoURIString == server.baseUrl() + "video/103/chunklist.m3u8" }

        // Moving to the second camera shows its name and the picture view, which is used for
        // cameras with pictures instead of video.
        panel.binding.imageviewNextCamera.performClick()
        awaitTrue { panel.binding.textviewSizeCamera.text == "2/2" }
        assertEquals("Mecidiyeköy Kavşağı Büyükdere Yönü", panel.binding.textviewLocationNameCamera.text.toString())
        assertTrue(panel.binding.imageviewPictureCamera.isShown)

        // The heart favourites only the camera on screen. Here that is 106, and going back shows
        // that 103 was not favourited.
        panel.binding.imageviewEmptyHeartCameraDetail.performClick()
        assertTrue(CameraRepository().isCameraYourFavorite(context, 106))
        panel.binding.imageviewBackCamera.performClick()
        awaitTrue { panel.binding.textviewSizeCamera.text == "1/2" }
        assertFalse(CameraRepository().isCameraYourFavorite(context, 103))
    }

    @Test
    fun cameraFullScreenPlaysTheVideoOrThePictures() {
        val panel = cameraPanel()
        panel.binding.imageviewNextCamera.performClick()
        awaitTrue { panel.binding.textviewSizeCamera.text == "2/2" }
        // The picture camera's three pictures arrive from the server.
        awaitTrue { panel.binding.imageviewPictureCamera.tag == 106 }
        // For a picture camera, full screen starts PictureAnimationActivity for a result, passing
        // the camera id and the picture URLs.
        panel.binding.imageviewFullscreenCamera.performClick()
        val pictures = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PictureAnimationActivity::class.java.name, pictures.intent.component!!.className)
        assertEquals(106, pictures.intent.getIntExtra("cameraId", 0))
        // The list holds full server URLs. Index 1 is the second picture, 2.jpg.
        assertEquals(server.baseUrl() + "camera-images/106/2.jpg",
            (pictures.intent.getSerializableExtra("pictureList") as ArrayList<*>)[1])
        // The animation activity is built from the same intent and must tag its image with the
        // camera id. It is destroyed afterwards so that its animation stops.
        val animation = Robolectric.buildActivity(PictureAnimationActivity::class.java, pictures.intent).setup()
        awaitTrue { animation.get().findViewById<View>(R.id.imageview_picture_animation).tag == 106 }
        animation.pause().stop().destroy()

        panel.binding.imageviewBackCamera.performClick()
        awaitTrue { panel.binding.textviewSizeCamera.text == "1/2" }
        // For a video camera, full screen starts CameraActivity with the camera's video folder,
        // not the media playlist that the panel plays.
        panel.binding.imageviewFullscreenCamera.performClick()
        val video = shadowOf(activity).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, video.component!!.className)
        assertEquals(server.baseUrl() + "video/103/", video.getStringExtra("videoUrl"))
        // The panel closes for the full-screen video.
        awaitTrue { activity.supportFragmentManager.findFragmentById(R.id.frame_layer) == null }
    }

    @Test
    fun isparkAndIsbikeMarkersShowTheirStationsAndKeepTheFavourite() {
        tap(marker("isparkId", 1401))
        val ispark = panel(IsparkDetailFragment::class.java).requireView()
        // Capacity reads as free over total with spaces around the slash. The occupancy ratio
        // below is written "% 83", with a space after the sign.
        awaitTrue { ispark.text(R.id.textview_capacity_value_ispark_detail) == "37 / 220" }
        assertEquals("Beşiktaş Meydan Otoparkı", ispark.text(R.id.textview_name_ispark_detail))
        assertEquals("% 83", ispark.text(R.id.textview_solidity_ratio_value_ispark_detail))
        assertEquals("24 Saat", ispark.text(R.id.textview_working_hours_value_ispark_detail))
        ispark.findViewById<View>(R.id.imageview_empty_heart_ispark_detail).performClick()
        assertTrue(FavoriteIsparkViewModel().isIsparkYourFavorite(context, 1401))

        // Tapping a second marker opens its own panel in the same container.
        tap(marker("isbikeGuid", 2101))
        val isbike = panel(IsbikeDetailFragment::class.java).requireView()
        awaitTrue { isbike.text(R.id.textview_name_isbike) == "Kadıköy Rıhtım" }
        assertEquals("7", isbike.text(R.id.textview_empty_park_value_isbike))
        assertEquals("11", isbike.text(R.id.textview_bike_value_isbike))
        isbike.findViewById<View>(R.id.imageview_empty_heart_isbike_detail).performClick()
        assertTrue(FavoriteIsbikeViewModel().isIsbikeYourFavorite(context, 2101))
        // Without the Isbike app, rent opens its store page.
        isbike.findViewById<View>(R.id.button_rent_isbike).performClick()
        // This test expects the rent button to open this store URI.
        assertEquals("market://details?id=tr.gov.dorvonia.isbikeNew", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun offlineTheLiveDataPanelsStayClosed() {
        // The internet is switched off only now, after MapTabTest has already loaded the markers.
        setInternet(context, false)
        tap(marker("isparkId", 1401))
        // Nothing is awaited here, so settle runs the looper long enough for any panel to have
        // opened.
        settle()
        assertEquals(context.getString(R.string.pleaseCheckYourInternetConnection), ShadowToast.getTextOfLatestToast())
        // No fragment in R.id.frame_layer means no ispark panel opened.
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.frame_layer))
    }

    @Test
    fun havaIstChargingStationAndPharmacyMarkersShowTheirPlace() {
        tap(marker("havaIstId", 1))
        assertEquals("Taksim", panel(HavaIstFragment::class.java).requireView().text(R.id.textview_name_hava_ist))

        // The socket text lists one socket type per line, each with its count.
        tap(marker("chargingStationNo", 502))
        val charging = panel(ChargingStationFragment::class.java).requireView()
        assertEquals("Kartal Sahil", charging.text(R.id.textview_charging_station))
        assertEquals("DC 50 kW", charging.text(R.id.textview_station_model_value))
        assertEquals("1 x CCS\n1 x CHAdeMO", charging.text(R.id.textview_socket_value))

        tap(marker("pharmacyName", "Moda Eczanesi"))
        val pharmacy = panel(PharmacyFragment::class.java).requireView()
        // Tapping the phone number starts ACTION_DIAL with a tel: URI, which only fills in the
        // dialler.
        pharmacy.findViewById<View>(R.id.textview_pharmacy_phone).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0216 555 01 10", dial.data.toString())
    }

    @Test
    fun signalisedJunctionFailureReachesTheServerAndThePanelCloses() {
        tap(marker("signalizedJunctionId", 1201))
        val junction = panel(SignalizedJunctionDetailFragment::class.java)
        val view = junction.requireView()
        assertEquals("BYO-1201", view.text(R.id.textview_signal_no_value_signalized_junction))
        // The spinner's position is not the code that is sent. Position 2 arrives at the server as
        // failureType 37.
        view.findViewById<Spinner>(R.id.spinner_fault_type_value_signalized_junction).setSelection(2)
        view.findViewById<EditText>(R.id.edittext_explanation_signalized_junction).setText("Lambalar sönük")
        view.findViewById<View>(R.id.button_send_signalized_junction).performClick()

        // On success the panel removes itself. junctionFailures() holds the request bodies the
        // server received, and single() requires exactly one.
        awaitTrue { !junction.isAdded }
        val failure = server.junctionFailures().single()
        assertEquals(1201, failure.get("junctionNo").asInt)
        assertEquals(37, failure.get("failureType").asInt)
        assertEquals("Lambalar sönük", failure.get("message").asString)
        // The confirmation comes from the trafficapi module's own string resource, not the app's
        // R.
        assertEquals(context.getString(tr.gov.dorvonia.trafficapi.R.string.yourNotificationHasReachedSystem), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun signalisedJunctionRefusesAShortDescriptionAndReportsAServerFailure() {
        tap(marker("signalizedJunctionId", 1202))
        val junction = panel(SignalizedJunctionDetailFragment::class.java)
        val view = junction.requireView()
        val text = view.findViewById<EditText>(R.id.edittext_explanation_signalized_junction)
        // A description padded with spaces is refused with an alert dialog, and nothing is sent.
        text.setText("  yok  ")
        view.findViewById<View>(R.id.button_send_signalized_junction).performClick()
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertEquals(context.getString(R.string.pleaseEnterADescription), shadowOf(dialog).message.toString())
        dialog.dismiss()

        // With the server stopped, a valid description fails to send. The panel stays open and the
        // server records no failure.
        server.stop()
        text.setText("Yaya butonu çalışmıyor")
        view.findViewById<View>(R.id.button_send_signalized_junction).performClick()
        awaitTrue { ShadowToast.getTextOfLatestToast() == context.getString(tr.gov.dorvonia.trafficapi.R.string.somethingWentWrong) }
        assertTrue(junction.isAdded)
        assertTrue(server.junctionFailures().isEmpty())
    }

    @Test
    fun announcementMarkerShowsTheAnnouncementInTheAppsLanguage() {
        // The language is written with commit() before the tap, so the panel reads "en" when it
        // opens.
        context.getSharedPreferences("lang", 0).edit().putString("language", "en").commit()
        // The id is given as a Long because the attribute holds a Long. An Int 9003 is not equal
        // to a Long, so first() would find no marker.
        tap(marker("announcementsId", 9003L))
        val view = panel(AnnouncementsDetailFragment::class.java).requireView()
        // The impact line formats the low-impact label into the trafficImpact string.
        assertEquals(context.getString(R.string.trafficImpact, context.getString(R.string.low)),
            view.text(R.id.textview_announcements_detail_traffict_impact))
        assertEquals("2 gün önce", view.text(R.id.textview_announcements_detail_time_diff))
        val description = view.findViewById<TextView>(R.id.textview_announcements_detail_description)
        assertEquals("Kadıköy Rıhtım Street closed to traffic on Sunday for an event.", description.text.toString())
        // Tapping the description opens the announcement's link.
        description.performClick()
        assertEquals("https://www.dorvonia.gov.tr/duyurular", shadowOf(activity).nextStartedActivity.dataString)
    }
}
