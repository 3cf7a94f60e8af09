package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.app.AlertDialog
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.mapping.Viewpoint

import java.text.Collator
import java.util.Locale

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

import tr.gov.dorvonia.ibbceptrafik.MapTab.AnnouncementsUI.view.AnnouncementsActivity
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.constant.MapConstant
import tr.gov.dorvonia.ibbceptrafik.MapTab.BridgesUI.view.BridgesActivity
import tr.gov.dorvonia.ibbceptrafik.MapTab.WeatherUI.view.WeatherActivity
import tr.gov.dorvonia.ibbceptrafik.R

/** The screens that the map's buttons open: announcements, bridges, weather and feedback. */
@RunWith(RobolectricTestRunner::class)
class MapButtonsTest : MapTabTest() {

    /** The rows of a list, laid out as on a screen. */
    private fun RecyclerView.rows(): List<View> {
        // The exact 320 by 2000 px measure and layout make the RecyclerView create its rows; 2000
        // px is tall enough for every row these lists get.
        measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 320, 2000)
        return (0 until childCount).map { getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun announcementListShowsEachTypesIconAndThePickedOneZoomsTheMap() {
        // The announcements button starts AnnouncementsActivity for a result, and the activity is
        // built here from the very intent the main activity sent.
        map.binding.imageviewAnnouncements.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AnnouncementsActivity::class.java.name, started.component!!.className)
        val announcements = Robolectric.buildActivity(AnnouncementsActivity::class.java, started).setup().get()
        val list = announcements.findViewById<RecyclerView>(R.id.recyclerview_announcements)
        // Waits until the server's three announcements are in the adapter before any rows are
        // read.
        awaitTrue { list.adapter?.itemCount == 3 }
        // the icon shown: its image, else its background (set for the row's type)
        assertEquals(listOf(R.drawable.ic_announcement16, R.drawable.ic_announcement17, R.drawable.ic_announcement18),
            list.rows().map { it.findViewById<ImageView>(R.id.imageview_announcements_icon).let { icon -> shadowOf(icon.drawable ?: icon.background).createdFromResId } })
        val aksaray = list.rows()[1]
        assertEquals("3 saat önce", aksaray.text(R.id.textview_announcements_date))
        // Tapping a row finishes the list with a result.
        aksaray.performClick()
        assertTrue(announcements.isFinishing)

        // The result is delivered back to the main activity by hand, which then zooms the map to
        // the picked announcement at scale 1000.
        shadowOf(activity).receiveResult(started, shadowOf(announcements).resultCode, shadowOf(announcements).resultIntent)
        val mapView = map.binding.mapMobileTraffic
        // The centre of the visible area is projected to WGS84 so it can be compared in degrees.
        val centre = GeometryEngine.project(mapView.visibleArea.extent.center, SpatialReferences.getWgs84()) as Point
        assertEquals(1000.0, mapView.mapScale, 0.0)
        assertEquals(28.9510, centre.x, 1e-6)
        assertEquals(41.0111, centre.y, 1e-6)
    }

    @Test
    fun bridgesShowTheFourCrossingsInBothDirections() {
        map.binding.imageviewBridges.performClick()
        // Built from the intent that the bridges button started.
        val bridges = Robolectric.buildActivity(BridgesActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val fsm = bridges.findViewById<RecyclerView>(R.id.recyclerview_bridges_fatihsultanmehmet)
        awaitTrue { fsm.adapter?.itemCount == 2 }
        assertEquals(listOf("Levent - FSM Köprüsü", "FSM Köprüsü - Kavacık"), fsm.rows().map { it.text(R.id.textview_bridge_place) })
        // Dense traffic is red, flowing traffic yellow.
        assertEquals(Color.parseColor("#E24C4B"), fsm.rows()[0].findViewById<TextView>(R.id.textview_bridge_place).currentTextColor)
        assertEquals(Color.parseColor("#E5CF8D"), fsm.rows()[1].findViewById<TextView>(R.id.textview_bridge_place).currentTextColor)

        // The button switches direction: each list then shows its sections with their ends swapped
        // and in the opposite order, so Levent - FSM, FSM - Kavacık becomes Kavacık - FSM, FSM -
        // Levent.
        bridges.findViewById<View>(R.id.button_anadoluavrupa).performClick()
        assertEquals(listOf("Kavacık - FSM Köprüsü", "FSM Köprüsü - Levent"),
            bridges.findViewById<RecyclerView>(R.id.recyclerview_bridges_fatihsultanmehmet).rows().map { it.text(R.id.textview_bridge_place) })
        // In this direction the tunnel list has one section.
        assertEquals(listOf("Göztepe - Avrasya Tüneli"),
            bridges.findViewById<RecyclerView>(R.id.recyclerview_bridges_avrasyatuneli).rows().map { it.text(R.id.textview_bridge_place) })
    }

    @Test
    fun weatherChipListsTheStationsAlphabetically() {
        map.binding.textviewWeatherValue.performClick()
        val weather = Robolectric.buildActivity(WeatherActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val names = weather.findViewById<RecyclerView>(R.id.recyclerview_weather).rows().map { it.text(R.id.textview_weather_station_name) }
        // At least five stations are required, so the order check below compares more than a
        // trivial list.
        assertTrue(names.size >= 5)
        // The Turkish collator puts Ş right after S, whereas a plain string sort would put Şişli
        // after every name starting with an ASCII letter, since Ş has a higher code point than Z.
        assertEquals(names.sortedWith(Collator.getInstance(Locale("tr", "TR"))), names)
    }

    @Test
    fun weatherChipShowsTheNearestStation() {
        // the user at 28.98, 41.04: Beşiktaş is 2.2 km away, Şişli 2.3 km
        awaitTrue { MapConstant.weatherList?.first()?.distance != 0.0 }
        assertEquals("Beşiktaş", MapConstant.weatherList!!.first().countyName)
        // The chip shows the nearest station's temperature with one decimal and a degree sign.
        assertEquals("14.0°", map.binding.textviewWeatherValue.text.toString())
    }

    /**
     * The form opens as a fragment in frame_layer_top; waiting until it is resumed ensures its
     * view exists before requireView is called.
     */
    private fun openFeedback(): View {
        map.binding.imageviewNotifications.performClick()
        awaitTrue { activity.supportFragmentManager.findFragmentById(R.id.frame_layer_top)?.isResumed == true }
        return activity.supportFragmentManager.findFragmentById(R.id.frame_layer_top)!!.requireView()
    }

    @Test
    fun feedbackIsSentWithTheMapCentreAndAcknowledged() {
        // The map centre set here is what the report must carry as XCoord and YCoord.
        map.binding.mapMobileTraffic.setViewpoint(Viewpoint(Point(29.01, 41.05, SpatialReferences.getWgs84()), 20000.0))
        val form = openFeedback()
        // The traffic-jam button makes the report go out with FeedbackType 23.
        form.findViewById<View>(R.id.imagebutton_trafficjam).performClick()
        // The chosen lane's text is appended to the typed description after a spaced dash.
        form.findViewById<View>(R.id.fl_left_lane).performClick()
        form.findViewById<EditText>(R.id.edittext_opinion_suggestion).setText("Köprü girişinde uzun kuyruk")
        form.findViewById<View>(R.id.button_add_notification).performClick()

        // After a successful send the form closes, and the server then holds exactly one report.
        awaitTrue { !form.isShown }
        val report = server.feedback().single()
        assertEquals("23", report.get("FeedbackType").asString)
        assertEquals("Köprü girişinde uzun kuyruk - " + context.getString(R.string.left_lane), report.get("Description").asString)
        assertEquals(29.01, report.get("XCoord").asString.toDouble(), 1e-6)
        assertEquals(41.05, report.get("YCoord").asString.toDouble(), 1e-6)
        assertEquals(context.getString(R.string.yourFeedbackHasBeenReceivedAndForwardedToTheSolutionCenter), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun feedbackRefusesAShortDescriptionAndReportsAServerFailure() {
        val form = openFeedback()
        val text = form.findViewById<EditText>(R.id.edittext_opinion_suggestion)
        // A description of one short word padded with spaces is refused with a dialog before
        // anything is sent.
        text.setText(" kaza ")
        form.findViewById<View>(R.id.button_add_notification).performClick()
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertEquals(context.getString(R.string.pleaseEnterADescription), shadowOf(dialog).message.toString())
        dialog.dismiss()

        // With the server stopped the send fails: the form stays open, a toast reports the problem
        // and no report is recorded.
        server.stop()
        text.setText("Sağ şeritte arızalı araç")
        form.findViewById<View>(R.id.button_add_notification).performClick()
        awaitTrue { ShadowToast.getTextOfLatestToast() == context.getString(R.string.thereWasAProblemWithTheNotificationServicePleaseTryLater) }
        assertTrue(form.isShown)
        assertTrue(server.feedback().isEmpty())
    }
}
