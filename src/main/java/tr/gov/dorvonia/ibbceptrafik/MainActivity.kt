package tr.gov.dorvonia.ibbceptrafik

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReferences

import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.CameraUI.model.FavoriteCameraModel
import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.FavoritesUI.datatransfer.DataTransfer
import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.FavoritesUI.view.FavoriteFragment
import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsbikeUI.model.FavoriteIsbikeModel
import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsparkUI.model.FavoriteIsparkModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.control.CheckServicesAvailable
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.control.LocationFactory
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.control.Locations
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.control.PermissionsControl
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.listener.MapViewTouchListener
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view.CameraDetailFragment
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view.IsbikeDetailFragment
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view.IsparkDetailFragment
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view.MapFragment
import tr.gov.dorvonia.ibbceptrafik.MenuTab.MenuUI.view.MenuFragment
import tr.gov.dorvonia.ibbceptrafik.databinding.ActivityMainBinding

/**
 * The three tabs under the bottom navigation. MapFragment is added once (tag "MapFragment") and
 * only hidden while another tab shows; the favourite and menu tabs are built anew each time they
 * are chosen, so they show the current favourites and membership.
 */
class MainActivity : AppCompatActivity(), DataTransfer, RefreshCameraFragmentListener {

    companion object {
        /**
         * The user's last position (x = longitude, y = latitude, WGS84), null until the first fix.
         */
        var mPoint: Point? = null
        var mCurrentLocation: Location? = null

        const val MAP_FRAGMENT_TAG = "MapFragment"
        const val FAVORITE_FRAGMENT_TAG = "FavoriteFragment"
        const val MENU_FRAGMENT_TAG = "MenuFragment"
    }

    private lateinit var binding: ActivityMainBinding
    private var locations: Locations? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.frame, MapFragment(), MAP_FRAGMENT_TAG)
                .commit()
        }
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            showTab(item.itemId)
            true
        }

        // Asks for the permissions when they are missing; the answer comes to
        // onRequestPermissionsResult.
        if (PermissionsControl.getLocationPermission(this)) {
            startLocationUpdates()
        }
    }

    private fun showTab(itemId: Int) {
        val mapFragment = supportFragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG) ?: return
        val transaction = supportFragmentManager.beginTransaction()
        listOf(FAVORITE_FRAGMENT_TAG, MENU_FRAGMENT_TAG).forEach { tag ->
            supportFragmentManager.findFragmentByTag(tag)?.let { transaction.remove(it) }
        }
        // The favourites pages go with their tab. After a re-creation its pager shows restored pages
        // that FavoriteFragment does not remove itself, and the next pager would take them up.
        supportFragmentManager.fragments.filter { it.id == R.id.frame_viewpager }.forEach { transaction.remove(it) }
        when (itemId) {
            R.id.navigation_favorites -> transaction.hide(mapFragment).add(R.id.frame, FavoriteFragment(), FAVORITE_FRAGMENT_TAG)
            R.id.navigation_menu -> transaction.hide(mapFragment).add(R.id.frame, MenuFragment(), MENU_FRAGMENT_TAG)
            else -> transaction.show(mapFragment)
        }
        transaction.commit()
    }

    private fun startLocationUpdates() {
        locations = LocationFactory.getLocationService(this, CheckServicesAvailable.getAvailableService(this))
        locations!!.startLocationUpdates { location ->
            val firstFix = mPoint == null
            mCurrentLocation = location
            mPoint = Point(location.longitude, location.latitude, SpatialReferences.getWgs84())
            // The map shows the position from the first fix on.
            if (firstFix) {
                (supportFragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG) as? MapFragment)
                    ?.takeIf { it.view != null }?.locationDisplay()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The location service itself starts nothing without a location permission.
        if (requestCode == PermissionsControl.LOCATION_PERMISSION_KEY) {
            startLocationUpdates()
        }
    }

    /**
     * MenuAdapter starts the sign-up on this activity, so its result is handed to MenuFragment here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == MenuFragment.SIGNUP_REQUEST) {
            supportFragmentManager.findFragmentByTag(MENU_FRAGMENT_TAG)?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        locations?.stopLocationUpdates()
        super.onDestroy()
    }

    // A tapped favourite opens its detail panel on the map, as a tap on its marker does.
    override fun dataTransferCamera(favoriteCameraModel: FavoriteCameraModel) {
        openOnMap(CameraDetailFragment(), Bundle().apply { putInt("cameraId", favoriteCameraModel.favorite_ID) })
    }

    override fun dataTransferIsbike(favoriteIsbikeModel: FavoriteIsbikeModel) {
        openOnMap(IsbikeDetailFragment(), Bundle().apply { putInt("isbikeGuid", favoriteIsbikeModel.favorite_Guid) })
    }

    override fun dataTransferIspark(favoriteIsparkModel: FavoriteIsparkModel) {
        openOnMap(IsparkDetailFragment(), Bundle().apply { putInt("isparkId", favoriteIsparkModel.favorite_ParkID) })
    }

    private fun openOnMap(detailFragment: Fragment, arguments: Bundle) {
        binding.bottomNavigation.selectedItemId = R.id.navigation_map
        (supportFragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG) as? MapFragment)?.detailFragmentGone()
        detailFragment.arguments = arguments
        MapViewTouchListener.mFragment = detailFragment
        supportFragmentManager.beginTransaction().replace(R.id.frame_layer, detailFragment).commit()
        binding.bottomNavigation.visibility = View.GONE
    }

    /**
     * A camera favourite changed in CameraDetailFragment: the favourite lists, when open, read
     * the database again.
     */
    override fun onFragmentRefresh() {
        (supportFragmentManager.findFragmentByTag(FAVORITE_FRAGMENT_TAG) as? FavoriteFragment)
            ?.takeIf { it.view != null }?.adapter?.notifyDataSetChanged()
    }
}
