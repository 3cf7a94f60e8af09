package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.google.android.gms.location.FusedLocationProviderClient
import tr.gov.dorvonia.ibbceptrafik.ConfigOptions
import tr.gov.dorvonia.ibbceptrafik.MapTab.AndroidConfiguration.viewmodel.AndroidConfigurationViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.AndroidConfiguration.viewmodel.LocationSavedViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.AnnouncementsUI.viewmodel.AnnouncementsViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.LayersModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.viewmodel.LayersViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel.DataViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel.MapViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel.PharmacyViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel.UserSessionViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.WeatherUI.viewmodel.WeatherViewModel
import tr.gov.dorvonia.ibbceptrafik.NetworkMonitor
import tr.gov.dorvonia.ibbceptrafik.Splash.viewmodel.TokenViewModel
import tr.gov.dorvonia.ibbceptrafik.databinding.FragmentMapBinding
import tr.gov.dorvonia.trafficapi.services.TrafficService

class MapFragment : Fragment() {

    companion object {
        const val ANNOUNCEMENTS_REQUEST = 1000
        const val BRIDGES_REQUEST = 1001
    }

    /**
     * Holds the views that the last module configuration turned off. It stays empty until
     * applyModuleVisibilityAndClick runs.
     */
    private var permanentlyHiddenViews: List<View> = emptyList()
    lateinit var binding: FragmentMapBinding
    private lateinit var userSessionViewModel: UserSessionViewModel
    private var locationSavedRequestViewModel: LocationSavedViewModel? = null
    var myLayers: ArrayList<LayersModel>? = null
    private var myMapType: ArrayList<LayersModel>? = null

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var mapViewModel: MapViewModel
    private lateinit var networkMonitor: NetworkMonitor
    private lateinit var layersViewModel: LayersViewModel
    private lateinit var weatherViewModel: WeatherViewModel
    private lateinit var androidConfigurationViewModel: AndroidConfigurationViewModel
    var cameraLayerControl = false
    lateinit var graphicsOverlayIspark: GraphicsOverlay
    lateinit var graphicsOverlayIsbikeStation: GraphicsOverlay
    lateinit var graphicsOverlayHavaIstStation: GraphicsOverlay
    lateinit var graphicsOverlaySignalizedJunction: GraphicsOverlay
    lateinit var graphicsOverlayChargingStation: GraphicsOverlay
    lateinit var graphicsOverlayPharmacy: GraphicsOverlay
    lateinit var graphicsOverlayCamera: GraphicsOverlay
    lateinit var graphicsOverlayAnnouncements: GraphicsOverlay
    lateinit var trafficColorImage: ImageView
    lateinit var trafficColorImageAn: ImageView
    lateinit var trafficColorImageAv: ImageView
    private lateinit var pharmacyViewModel: PharmacyViewModel
    private lateinit var dataViewModel: DataViewModel

    var mLocationDisplay: LocationDisplay? = null
    var mPoint1: Point? = null
    var locationAndTrackingMode = 0
    private var announcementsViewModel: AnnouncementsViewModel? = null
    private val componentClassesForActivityAlias: ArrayList<String> = ArrayList()
    val trafficLayerUrlList: ArrayList<String> = ArrayList()

    private var trafficService = TrafficService()
    private var tokenViewModel: TokenViewModel? = null

    private var trafficDensity = 0
    private var trafficAvDensity = 0
    private var trafficAnDensity = 0
    private var trafficDensityString = ""
    private var trafficAvDensityString = ""
    private var trafficAnDensityString = ""
    private var boolTrafficDensity = true
    private var boolTrafficAnDensity = true
    private var boolTrafficAvDensity = true

    val LOCATION_PERMISSION_REQUEST_CODE = 1
    var activeIconId = 1

    // Returns the position of the layer with the given name in myLayers, or -1 if absent.
    private fun getLayerIndex(layerName: String): Int {
        var i = 0
        while (i < myLayers!!.size) {
            if (myLayers!![i].layerName == layerName) {
                break
            }
            i++
        }
        // The loop leaves i equal to the list size when nothing matches, so the index is
        // range-checked before it is read. Duplicate names resolve to the first match. A null
        // myLayers throws here rather than returning -1.
        return if (i < myLayers!!.size && myLayers!![i].layerName == layerName) i else -1
    }

    /**
     * A null moduleAvailability leaves traffic untouched. Traffic layers are added only when
     * trafficAvailable is set, and always before the update loop starts. The loop's first flag
     * follows trafficStatusAvailable and the second follows trafficAvailable. With both off, no
     * loop runs.
     */
    private fun mapTrafficManagement() {
        val moduleAvailability = ConfigOptions.moduleAvailability
        if (moduleAvailability != null) {
            if (moduleAvailability.trafficStatusAvailable && moduleAvailability.trafficAvailable) {
                addTrafficLayers()
                startTrafficUpdateLoop(true, true)
            } else if (moduleAvailability.trafficStatusAvailable) {
                startTrafficUpdateLoop(true, false)
            } else if (moduleAvailability.trafficAvailable) {
                addTrafficLayers()
                startTrafficUpdateLoop(false, true)
            }
        }
    }

    // Picks the overlay for a layer name; unknown names fall back to the ISPARK overlay.
    private fun selectGraphicsOverlay(layerName: String): GraphicsOverlay {
        // Branches compare against resource strings resolved at call time, so layerName must hold
        // the same localized text. If two resources share a value, the earlier branch wins.
        return when (layerName) {
            getString(tr.gov.dorvonia.ibbceptrafik.R.string.ispark) -> graphicsOverlayIspark
            getString(tr.gov.dorvonia.ibbceptrafik.R.string.isbike) -> graphicsOverlayIsbikeStation
            getString(tr.gov.dorvonia.ibbceptrafik.R.string.havaIst) -> graphicsOverlayHavaIstStation
            getString(tr.gov.dorvonia.atmapapi.R.string.trafficSignalization) -> graphicsOverlaySignalizedJunction
            getString(tr.gov.dorvonia.ibbceptrafik.R.string.chargeStation) -> graphicsOverlayChargingStation
            getString(tr.gov.dorvonia.atmapapi.R.string.pharmacy) -> graphicsOverlayPharmacy
            else -> graphicsOverlayIspark
        }
    }

    private fun fadeIn(view: View, duration: Long = 1000) {
        // Alpha is zeroed before the view becomes visible, so it never shows at full opacity
        // before the fade starts.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        // The view's animator is reused across animations. Clearing the listener stops one left
        // from an earlier animation from firing when this fade ends.
        view.animate().alpha(1f).setDuration(duration).setListener(null)
    }

    /**
     * Each disabled module is made INVISIBLE rather than GONE, so its slot in the layout is kept.
     * Click handlers are wired only for enabled modules, so a hidden view gets no handler from
     * this method.
     */
    private fun applyModuleVisibilityAndClick(av: ConfigOptions.ModuleAvailability) {
        val hiddenViews = mutableListOf<View>()

        with(binding) {
            if (!av.bridgesAvailable) {
                imageviewBridges.visibility = View.INVISIBLE
                hiddenViews.add(imageviewBridges)
            } else {
                fadeIn(imageviewBridges)
                imageviewBridgesClick()
            }

            if (!av.cameraAvailable) {
                imageviewCamera.visibility = View.INVISIBLE
                hiddenViews.add(imageviewCamera)
            } else {
                fadeIn(imageviewCamera)
                imageviewCameraClick()
            }

            if (!av.weatherAvailable) {
                textviewWeatherValue.visibility = View.INVISIBLE
                hiddenViews.add(textviewWeatherValue)
            } else {
                fadeIn(textviewWeatherValue)
                imageviewWeatherClick()
            }

            if (!av.announcementAvailable) {
                imageviewAnnouncements.visibility = View.INVISIBLE
                hiddenViews.add(imageviewAnnouncements)
            } else {
                fadeIn(imageviewAnnouncements)
                imageviewAnnouncementsClick()
            }

            if (!av.feedbackAvailable) {
                imageviewNotifications.visibility = View.INVISIBLE
                hiddenViews.add(imageviewNotifications)
            } else {
                fadeIn(imageviewNotifications)
                imageviewNotificationClick()
            }
            if (!av.trafficStatusAvailable) {
                relativeTrafficPercent.visibility = View.INVISIBLE
                hiddenViews.add(relativeTrafficPercent)
            } else {
                fadeIn(relativeTrafficPercent)
                textviewTrafficPercentClick()
            }
        }

        // This replaces the previous list rather than merging with it, so a module enabled on a
        // later call drops out of it.
        permanentlyHiddenViews = hiddenViews
    }
}
