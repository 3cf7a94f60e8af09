/*
 * The tests build on the base class's MainActivity, its controller and the inherited await helper.
 * Favourites are stored through the view models' insert calls before the favourites tab is chosen
 * through the bottom navigation. rows lays a list out so its rows exist, and names reads each
 * row's name, so what the tab shows can be compared with what was stored. Taps on a row are
 * checked for the map panel they open, the live value that panel loads, the heart that removes the
 * favourite, and the toasts shown when the module is off or the device is offline.
 */
package tr.gov.dorvonia.ibbceptrafik.FavoriteTab.FavoritesUI.view

import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomnavigation.BottomNavigationView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import tr.gov.dorvonia.ibbceptrafik.ConfigOptions
import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.CameraUI.model.FavoriteCameraModel
import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsbikeUI.model.FavoriteIsbikeModel
import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsparkUI.model.FavoriteIsparkModel
import tr.gov.dorvonia.ibbceptrafik.MainActivity
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view.CameraDetailFragment
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view.IsparkDetailFragment
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view.MapTabTest
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel.CameraViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel.IsbikeViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel.IsparkViewModel
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.setInternet
import tr.gov.dorvonia.trafficapi.camera.dto.FavoriteCameraLayerDTO
import tr.gov.dorvonia.trafficapi.isbike.dto.FavoriteIsbikeLayerDTO
import tr.gov.dorvonia.trafficapi.ispark.dto.FavoriteIsparkLayerDTO

/**
 * The favourites tab in MainActivity: it lists what the detail panels' hearts stored in the local
 * database, a tapped favourite opens on the map, and the heart there removes it.
 */
@RunWith(RobolectricTestRunner::class)
class FavoriteFragmentTest : MapTabTest() {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** MainActivity (its map has the token and the layers) with the favourites tab chosen. */
    private fun favouritesTab(): MainActivity {
        chooseTab(activity, R.id.navigation_favorites)
        return activity
    }

    /**
     * Idling after the selection lets the tab's fragment transaction run before its views are
     * read.
     */
    private fun chooseTab(activity: MainActivity, itemId: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = itemId
        idle()
    }

    private fun rows(activity: MainActivity, listId: Int): List<View> {
        val list = activity.findViewById<RecyclerView>(listId)
        // A RecyclerView creates its rows only during layout, so without this the child count
        // would be 0; 1000 px of height leaves room for every row these tests store.
        list.layout(0, 0, 320, 1000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun names(activity: MainActivity, listId: Int, nameId: Int) =
        rows(activity, listId).map { it.findViewById<TextView>(nameId).text.toString() }

    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun listsTheStoredFavouritesAndSaysWhenThereAreNone() {
        // Stored before the tab is chosen, so the lists are read with these rows already in the
        // database.
        CameraViewModel().insertCameraFavourite(context, FavoriteCameraModel(FavoriteCameraLayerDTO(103, "Mecidiyeköy Kavşağı")))
        IsparkViewModel().insertIsparkFavourite(context, FavoriteIsparkModel(FavoriteIsparkLayerDTO(1401, "Beşiktaş Meydan Otoparkı")))
        val activity = favouritesTab()

        assertEquals(listOf("Mecidiyeköy Kavşağı"), names(activity, R.id.recyclerview_favorite_camera, R.id.textview_favorite_camera_name))
        assertEquals(listOf("Beşiktaş Meydan Otoparkı"), names(activity, R.id.recyclerview_favorite_ispark, R.id.textview_favorite_ispark_name))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.textview_favorite_no_camera).visibility)
        // No isbike favourite was stored, so that list has no rows and its empty-state text is
        // shown, while the camera's empty-state text stays gone.
        assertEquals(emptyList<View>(), rows(activity, R.id.recyclerview_favorite_isbike))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.textview_favorite_no_isbike).visibility)
    }

    @Test
    fun listComesBackWhenChosenAgainAfterTheActivityWasRecreated() {
        IsparkViewModel().insertIsparkFavourite(context, FavoriteIsparkModel(FavoriteIsparkLayerDTO(1401, "Beşiktaş Meydan Otoparkı")))
        chooseTab(activity, R.id.navigation_favorites)
        // recreate builds a new activity; the local activity declared below hides the inherited
        // one, so the rest of the test uses the new instance.
        controller.recreate()
        val activity = controller.get()
        // Going to the map and back makes the favourites tab build its fragment again, and that
        // fragment must read the stored list afresh.
        chooseTab(activity, R.id.navigation_map)
        chooseTab(activity, R.id.navigation_favorites)
        assertEquals(listOf("Beşiktaş Meydan Otoparkı"), names(activity, R.id.recyclerview_favorite_ispark, R.id.textview_favorite_ispark_name))
    }

    @Test
    fun tappedFavouriteOpensItsPanelOnTheMap() {
        IsparkViewModel().insertIsparkFavourite(context, FavoriteIsparkModel(FavoriteIsparkLayerDTO(1401, "Beşiktaş Meydan Otoparkı")))
        val activity = favouritesTab()

        // single fails unless exactly one row is shown; the tap opens the car park's panel in
        // frame_layer over the map.
        rows(activity, R.id.recyclerview_favorite_ispark).single().performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_layer) is IsparkDetailFragment)
        assertTrue(activity.findViewById<View>(R.id.mapMobileTraffic).isShown)
        // The panel shows the car park as the city server reports it now.
        await { text(activity, R.id.textview_capacity_value_ispark_detail).takeIf { it == "37 / 220" } }
        assertEquals("Beşiktaş Meydan Otoparkı", text(activity, R.id.textview_name_ispark_detail))
    }

    @Test
    fun heartOfTheOpenedFavouriteRemovesIt() {
        CameraViewModel().insertCameraFavourite(context, FavoriteCameraModel(FavoriteCameraLayerDTO(103, "Mecidiyeköy Kavşağı")))
        val activity = favouritesTab()
        rows(activity, R.id.recyclerview_favorite_camera).single().performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_layer) is CameraDetailFragment)
        await { text(activity, R.id.textview_location_name_camera).takeIf { it == "Mecidiyeköy Kavşağı" } }

        // The heart removes the camera from the favourites while its panel is open.
        activity.findViewById<View>(R.id.imageview_empty_heart_camera_detail).performClick()
        // Closing the panel brings the tabs back.
        activity.findViewById<View>(R.id.relative_line_gray_camera_detail).performClick()
        idle()
        assertTrue(activity.findViewById<View>(R.id.bottomNavigation).isShown)
        chooseTab(activity, R.id.navigation_favorites)
        // The tab is chosen again after the panel closed, so it rebuilds from the database and
        // finds no camera left.
        assertEquals(emptyList<View>(), rows(activity, R.id.recyclerview_favorite_camera))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.textview_favorite_no_camera).visibility)
    }

    @Test
    fun tapOfflineOrWithTheModuleOffOnlySaysWhy() {
        IsbikeViewModel().insertIsbikeFavourite(context, FavoriteIsbikeModel(FavoriteIsbikeLayerDTO(2102, "Moda Sahil")))
        val activity = favouritesTab()
        val row = rows(activity, R.id.recyclerview_favorite_isbike).single()

        // A newly built ModuleAvailability replaces the configured one, and the tap then reports
        // the feature as unavailable instead of opening a panel.
        ConfigOptions.moduleAvailability = ConfigOptions.ModuleAvailability()
        row.performClick()
        assertEquals(context.getString(R.string.featureUnavailable), ShadowToast.getTextOfLatestToast())

        // On this tap both the module and the connection are off, and the connection message is
        // the one shown, so the connection is checked first.
        setInternet(context, false)
        row.performClick()
        assertEquals(context.getString(R.string.pleaseCheckYourInternetConnection), ShadowToast.getTextOfLatestToast())
        idle()
        // Neither tap put a panel in frame_layer.
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.frame_layer))
    }
}
