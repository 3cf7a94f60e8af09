/*
 * Drives the traffic map screen. onCreateView builds view models and ArcGIS graphics overlays,
 * shows or hides the side controls from ConfigOptions.moduleAvailability, and runs initAll each
 * time NetworkMonitor reports a connection. initAll loads the base map from the saved choice and,
 * once per view, wires rotation and the traffic refresh loop. While TokenConstant.token is empty
 * it also requests a token and starts weather and pharmacy loading. Layer data arrives through
 * view model LiveData and the static lists in TrafficMapApi; each marker method draws one list
 * onto its own overlay, and the layers panel toggles those overlays. Panels hide other controls
 * from accessibility, and enableMainScreenAccessibility restores them.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol
import com.esri.arcgisruntime.symbology.Symbol
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.nordatec.atutilapi.SharedPreferencesRepository
import com.nordatec.atutilapi.UtilAPI
import java.util.ArrayList
import java.util.Collections
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tr.gov.dorvonia.atmapapi.MapAPI
import tr.gov.dorvonia.ibbceptrafik.ConfigOptions
import tr.gov.dorvonia.ibbceptrafik.MainActivity
import tr.gov.dorvonia.ibbceptrafik.MainConstant
import tr.gov.dorvonia.ibbceptrafik.MapTab.AndroidConfiguration.viewmodel.AndroidConfigurationViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.AndroidConfiguration.viewmodel.LocationSavedViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.AnnouncementsUI.model.AnnouncementsModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.AnnouncementsUI.view.AnnouncementsActivity
import tr.gov.dorvonia.ibbceptrafik.MapTab.AnnouncementsUI.viewmodel.AnnouncementsViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.BridgesUI.view.BridgesActivity
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.CameraLayerModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.ChargingStationLayerModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.HavaIstLayerModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.IsbikeLayerModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.IsparkLayerModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.LayersModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.SignalizedJunctionLayerModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.view.LayersAdapter
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.viewmodel.LayersViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.constant.BlockchainConstant
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.constant.MapConstant
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.listener.CompareWeatherDistance
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.listener.MapViewTouchListener
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.model.PharmacyLayerModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel.DataViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel.MapViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel.PharmacyViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel.UserSessionViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.WeatherUI.model.WeatherModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.WeatherUI.view.WeatherActivity
import tr.gov.dorvonia.ibbceptrafik.MapTab.WeatherUI.viewmodel.WeatherViewModel
import tr.gov.dorvonia.ibbceptrafik.NetworkMonitor
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.Splash.viewmodel.ChangeIconViewModel
import tr.gov.dorvonia.ibbceptrafik.Splash.viewmodel.TokenViewModel
import tr.gov.dorvonia.ibbceptrafik.databinding.FragmentMapBinding
import tr.gov.dorvonia.trafficapi.constant.TokenConstant
import tr.gov.dorvonia.trafficapi.constant.TrafficMapApi
import tr.gov.dorvonia.trafficapi.profile.request.AndroidConfigurationRequest
import tr.gov.dorvonia.trafficapi.profile.request.LocationSavedRequest
import tr.gov.dorvonia.trafficapi.services.TrafficService
import tr.gov.dorvonia.trafficapi.usersesion.request.UserSessionRequest

/**
 * Sets importantForAccessibility on each direct child except exceptView and does not visit
 * grandchildren, so a value such as IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS is needed to
 * hide whole subtrees. exceptView is compared by reference, so only a direct child can be spared;
 * passing a deeper view changes every child.
 */
fun ViewGroup.setChildrenAccessibility(exceptView: View, important: Int) {
    for (i in 0 until childCount) {
        val childView = getChildAt(i)
        if (childView != exceptView) childView.importantForAccessibility =
            important
    }
}

/**
 * Most lateinit fields, including every graphics overlay, are assigned during onCreateView. Any
 * click handler or marker method that runs before that would throw
 * UninitializedPropertyAccessException.
 */
@SuppressLint("UseRequireInsteadOfGet")
@Suppress("DEPRECATION")
class MapFragment : Fragment() {

    /**
     * The same values also appear as the literals 1000 and 1001 in the announcement and bridge
     * click handlers and in onActivityResult, so a change here must be made there too.
     */
    companion object {
        const val ANNOUNCEMENTS_REQUEST = 1000
        const val BRIDGES_REQUEST = 1001
    }

    /**
     * Holds the module views hidden because their module is unavailable.
     * applyModuleVisibilityAndClick replaces the list, and allButtonGone filters these views out
     * so its show and hide toggle leaves them alone.
     */
    private var permanentlyHiddenViews: List<View> = emptyList()
    lateinit var binding: FragmentMapBinding
    private lateinit var userSessionViewModel: UserSessionViewModel
    private var locationSavedRequestViewModel: LocationSavedViewModel? = null
    /**
     * Reloaded from mapViewModel.getLayers each time the layers panel opens. boolSelected is then
     * set from the matching overlay's visibility. getLayerIndex dereferences this with !!, so it
     * is only valid after the panel has opened once.
     */
    var myLayers: ArrayList<LayersModel>? = null
    /**
     * imageviewLayersClick selects the entry whose index equals the saved map choice, while
     * gridViewMapTypeClick saves a choice by matching layerName. The two agree only if getMapType
     * lists the entries in the order default 0, dark 1, satellite 2.
     */
    private var myMapType: ArrayList<LayersModel>? = null

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var mapViewModel: MapViewModel
    private lateinit var networkMonitor: NetworkMonitor
    private lateinit var layersViewModel: LayersViewModel
    private lateinit var weatherViewModel: WeatherViewModel
    private lateinit var androidConfigurationViewModel: AndroidConfigurationViewModel
    /**
     * imageviewCameraClick flips this flag together with the camera overlay's isVisible, so the
     * flag tells which state the next tap will leave.
     */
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

    /**
     * Assigned from the map view in locationDisplay() or in locationPoint().
     */
    var mLocationDisplay: LocationDisplay? = null
    var mPoint1: Point? = null
    /**
     * Starts at 0. locationPoint sets it to 1 after turning on recenter mode and to 2 after
     * turning on navigation mode. States 0 and 2 both lead to recenter, so successive taps
     * alternate 1, 2, 1, 2.
     */
    var locationAndTrackingMode = 0
    private var announcementsViewModel: AnnouncementsViewModel? = null
    /**
     * Filled by initComponentClasses and indexed by icon id minus one in iconChange. While it is
     * empty, getOrNull returns null and iconChange shows nothing.
     */
    private val componentClassesForActivityAlias: ArrayList<String> = ArrayList()
    /**
     * Rebuilt with one URL in onCreateView and handed to MapAPI().addTrafficJam by
     * addTrafficLayers.
     */
    val trafficLayerUrlList: ArrayList<String> = ArrayList()
    /**
     * Reset to false in onCreateView for each new view and set in initAll. This keeps the rotation
     * listener and the traffic loop to one per view, even when NetworkMonitor reports a connection
     * several times.
     */
    private var mapLayersInitialized = false

    private var trafficService = TrafficService()
    internal var tokenViewModel: TokenViewModel? = null

    /**
     * These hold the general, European (Av) and Anatolian (An) side indices written by
     * TrafficLargeIndexCallback, as its accessibility texts show. The String fields receive "-"
     * when the server sends 0.
     */
    internal var trafficDensity = 0
    internal var trafficAvDensity = 0
    internal var trafficAnDensity = 0
    internal var trafficDensityString = ""
    internal var trafficAvDensityString = ""
    internal var trafficAnDensityString = ""
    /**
     * The percent label tap sets these to false when it blanks the display. trafficUpdateLoop sets
     * them back to true on each pass that includes the status.
     */
    internal var boolTrafficDensity = true
    internal var boolTrafficAnDensity = true
    internal var boolTrafficAvDensity = true

    /**
     * The request is made on the host activity through ActivityCompat, so the permission result is
     * delivered to the activity rather than to this fragment.
     */
    val LOCATION_PERMISSION_REQUEST_CODE = 1
    /**
     * IconChangeHandler overwrites this with the server's first changeIconId; 1 is the default
     * before any response.
     */
    var activeIconId = 1

    // Returns the position of the layer with the given name in myLayers, or -1 if absent.
    private fun getLayerIndex(layerName: String): Int {
        // A linear scan that stops at the first match, so with duplicate names the earliest one
        // wins. When nothing matches, i ends equal to the size and the final check turns that into
        // -1. myLayers must be non-null because of the !!.
        var i = 0
        while (i < myLayers!!.size) {
            if (myLayers!![i].layerName == layerName) {
                break
            }
            i++
        }
        return if (i < myLayers!!.size && myLayers!![i].layerName == layerName) i else -1
    }

    /**
     * With both flags on, the traffic layers are added and each loop pass refreshes both the index
     * and the layers. With status only, no layer is added and only the index refreshes. With
     * traffic only, the layers are added and refreshed without the index. With neither flag, or
     * with moduleAvailability null, no loop starts.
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

    /**
     * Alpha is set to 0 before VISIBLE so the view does not flash at full opacity.
     * setListener(null) removes a listener left on the view's animator by allButtonGone's hide
     * step, which would otherwise set the view GONE when this fade ends.
     */
    private fun fadeIn(view: View, duration: Long = 1000) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(duration).setListener(null)
    }

    /**
     * Each of six module flags picks one of two paths. An unavailable view becomes INVISIBLE, so
     * it keeps its layout space, and is collected. An available view fades in and gets its click
     * listener. Weather is controlled through textviewWeatherValue and feedback through the
     * notification icon. The collected list replaces permanentlyHiddenViews, so a second call
     * reflects only the latest flags.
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

        permanentlyHiddenViews = hiddenViews
    }

    // View models, launcher icon change, initial map and initAll
    /**
     * List order is the icon id mapping: a stored or received iconId (1 = MainActivityAppAlias)
     * is used as an index plus one here, so entries must not be reordered or removed.
     */
    fun initComponentClasses() {
        // The list is cleared before it is filled, so repeated calls keep exactly ten entries in
        // the same order rather than appending duplicates.
        componentClassesForActivityAlias.clear()
        componentClassesForActivityAlias.add("tr.gov.dorvonia.ibbceptrafik.MainActivityAppAlias")
        componentClassesForActivityAlias.add("tr.gov.dorvonia.ibbceptrafik.MainActivityOnKasimAlias")
        componentClassesForActivityAlias.add("tr.gov.dorvonia.ibbceptrafik.MainActivityOnBesTemmuzAlias")
        componentClassesForActivityAlias.add("tr.gov.dorvonia.ibbceptrafik.MainActivityOnDokuzMayisAlias")
        componentClassesForActivityAlias.add("tr.gov.dorvonia.ibbceptrafik.MainActivityYirmiUcNisanAlias")
        componentClassesForActivityAlias.add("tr.gov.dorvonia.ibbceptrafik.MainActivityYirmiDokuzEkimAlias")
        componentClassesForActivityAlias.add("tr.gov.dorvonia.ibbceptrafik.MainActivityOtuzAgustosAlias")
        componentClassesForActivityAlias.add("tr.gov.dorvonia.ibbceptrafik.MainActivityIyiBayramlarAlias")
        componentClassesForActivityAlias.add("tr.gov.dorvonia.ibbceptrafik.MainActivityYasAlias")
        componentClassesForActivityAlias.add("tr.gov.dorvonia.ibbceptrafik.MainActivityBayrakAlias")
    }

    /**
     * Compares the locally stored icon id with the one the server returns for MainConstant.token
     * and offers a launcher alias switch when they differ. The work waits until the fragment is
     * resumed. The observer is added after getChangeIcon is called, and because LiveData hands its
     * latest value to a new observer, a value that is already set is still seen. If
     * changeIconLiveData is null, no observer is added.
     */
    fun iconChange() {
        val changeIconAliasViewModel = ViewModelProvider(this)[ChangeIconViewModel::class.java]

        lifecycleScope.launchWhenResumed {
            // The stored id is read once when the block starts, so every later emission is
            // compared with that value, not with an id saved by the dialog.
            val existingIcon =
                SharedPreferencesRepository().sharedPreferencesGetIconId(requireContext(), "icon", "iconId")
            var icon = ""
            var aliasId = ""

            changeIconAliasViewModel.getChangeIcon(requireContext(), MainConstant.token)
            changeIconAliasViewModel.changeIconLiveData?.observe(viewLifecycleOwner) { changeIcon ->
                val newIconId = changeIcon?.iconId ?: return@observe
                // An id outside the list range returns without a dialog. For example, with ten
                // entries an id of 11 does nothing.
                icon = componentClassesForActivityAlias.getOrNull(existingIcon - 1)?.substringAfterLast('.') ?: return@observe
                aliasId = componentClassesForActivityAlias.getOrNull(newIconId - 1)?.substringAfterLast('.') ?: return@observe
                // Example: stored 1 and received 3 take the names at indexes 0 and 2, and the
                // dialog offers to move from MainActivityAppAlias to MainActivityOnBesTemmuzAlias
                // and then save 3. Equal ids show nothing.
                if (newIconId != existingIcon) showAlertDialog(icon, aliasId, newIconId)
            }
        }
    }

    /**
     * existingAlias and alias are simple class names from the list, and aliasId is the icon id
     * saved for the next comparison.
     */
    fun showAlertDialog(existingAlias: String, alias: String, aliasId: Int) {
        // The dialog cannot be cancelled, so the user must pick a button. When the target is
        // MainActivityAppAlias, a second message and different button texts are used. The negative
        // button does nothing, so the stored id and both aliases stay as they were.
        AlertDialog.Builder(requireContext())
            .setMessage(getString(if (alias == "MainActivityAppAlias") R.string.icon_degisikligi_2 else R.string.icon_degisikligi))
            .setTitle(R.string.alert)
            .setCancelable(false)
            .setPositiveButton(getString(if (alias == "MainActivityAppAlias") R.string.ok else R.string.yes)) { _, _ ->
                SharedPreferencesRepository().sharedPreferencesAddIconId(
                    requireContext(),
                    "icon",
                    "iconId",
                    aliasId
                )

                // Enable the chosen launcher alias and disable the current one
                val packageManager = requireContext().packageManager
                // The icon id is saved before the aliases change, so the next comparison uses the
                // new value. The new alias is enabled before the current one is disabled, so at
                // least one launcher entry stays enabled between the two calls. DONT_KILL_APP
                // keeps the process alive until restartApp below ends it.
                packageManager.setComponentEnabledSetting(
                    ComponentName(
                        requireContext(),
                        "tr.gov.dorvonia.ibbceptrafik.$alias"
                    ), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(
                        requireContext(),
                        "tr.gov.dorvonia.ibbceptrafik.$existingAlias"
                    ), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP
                )

                // restartApp runs on a new thread and does not return, because it ends the
                // process.
                object : Thread() {
                    override fun run() {
                        restartApp()
                    }
                }.start()
            }.setNegativeButton(getString(if (alias == "MainActivityAppAlias") R.string.bos else R.string.no)) { _, _ -> }.show()
    }

    /**
     * Starts MainActivity with CLEAR_TOP and NEW_TASK, then Runtime.exit(0) ends the whole
     * process. The start request reaches the system before the exit, and no code after this call
     * runs. RestartCountDownTimer calls this too, after one second.
     */
    internal fun restartApp() {
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        Runtime.getRuntime().exit(0)
    }

    /**
     * #initMapInitialState
     * Hazır edilen harita yapısı katman seçiminde sahip olunan modülün seçimine göre veriliyor.
     * Kullanıcının daha önceden seçmiş olduğu varsayılan harita ön izleme ayarı olayına göre
     * kullanıcının karşısına çıkacak olan ilk harita haritasını getiriyoruz.
     * */
    private fun initMapInitialState() {
        // The saved choice is used only when its map type is available: 0 default, 1 dark, 2
        // satellite. Otherwise the first available type is loaded, in the order default, dark,
        // satellite. With none available, the default map loads. Example: saved 2 with only dark
        // available gives a quantity of 1 and loads dark with type 1.
        val selectedMap =
            SharedPreferencesRepository().sharedPreferencesGetMapSitutation(requireContext(), "map", "mapSitutation")
        val layerList = ConfigOptions.moduleAvailability?.layerList


        // The == true comparisons turn a null layerList into false for all three types, so the
        // count is 0 and the default map loads.
        val defaultMap = layerList?.defaultAvailable == true
        val darkMap = layerList?.darkAvailable == true
        val satelliteMap = layerList?.satelliteAvailable == true

        val mapAvailabilities = listOf(defaultMap, darkMap, satelliteMap)

        val quantityOfMapAvailabilities = mapAvailabilities.count { it }

        binding.apply {
            if (selectedMap == 0 && defaultMap || selectedMap == 1 && darkMap || selectedMap == 2 && satelliteMap) {
                when (selectedMap) {
                    0 -> {
                        MapAPI().loadMap(
                            mapMobileTraffic,
                            getString(R.string.defaultMapUrl),
                            0
                        )
                    }

                    1 -> {
                        MapAPI().loadMap(
                            mapMobileTraffic,
                            getString(R.string.darkMapUrl),
                            1
                        )
                    }

                    2 -> {
                        MapAPI().loadMap(
                            mapMobileTraffic,
                            getString(R.string.satellite2020url),
                            2
                        )
                    }
                }
            } else if (quantityOfMapAvailabilities != 0) {
                when (quantityOfMapAvailabilities) {
                    1 -> {
                        if (defaultMap) {
                            MapAPI().loadMap(mapMobileTraffic, getString(R.string.defaultMapUrl), 0)
                        } else if (darkMap) {
                            MapAPI().loadMap(
                                mapMobileTraffic,
                                getString(R.string.darkMapUrl),
                                1
                            )
                        } else if (satelliteMap) {
                            MapAPI().loadMap(
                                mapMobileTraffic,
                                getString(R.string.satellite2020url),
                                2
                            )

                        }
                    }

                    else -> {
                        if (defaultMap) {
                            MapAPI().loadMap(mapMobileTraffic, getString(R.string.defaultMapUrl), 0)
                        } else if (darkMap) {
                            MapAPI().loadMap(
                                mapMobileTraffic,
                                getString(R.string.darkMapUrl),
                                1
                            )
                        } else if (satelliteMap) {
                            MapAPI().loadMap(
                                mapMobileTraffic,
                                getString(R.string.satellite2020url),
                                2
                            )

                        }
                    }
                }
            } else {
                MapAPI().loadMap(mapMobileTraffic, getString(R.string.defaultMapUrl), 0)
            }
        }
    }

    /**
     * Every view model is scoped to this fragment through ViewModelProvider(this). This must run
     * before graphicsOverlaysControl and imageviewLayersClick, which call mapViewModel.
     */
    private fun initViewModels() {
        androidConfigurationViewModel = ViewModelProvider(this)[AndroidConfigurationViewModel::class.java]
        mapViewModel = ViewModelProvider(this)[MapViewModel::class.java]
        layersViewModel = ViewModelProvider(this)[LayersViewModel::class.java]
        tokenViewModel = ViewModelProvider(this)[TokenViewModel::class.java]
        locationSavedRequestViewModel = ViewModelProvider(this)[LocationSavedViewModel::class.java]
        userSessionViewModel = ViewModelProvider(this)[UserSessionViewModel::class.java]
        weatherViewModel = ViewModelProvider(this)[WeatherViewModel::class.java]
        announcementsViewModel = ViewModelProvider(this)[AnnouncementsViewModel::class.java]
        pharmacyViewModel = ViewModelProvider(this)[PharmacyViewModel::class.java]
        dataViewModel = ViewModelProvider(this)[DataViewModel::class.java]
    }


    /**
     * #initAll
     * Harita açılışıyla birlikte çalışması gereken bütün modüller bu fonksiyonda toplandı.
     * */
    private fun initAll() {

        // initMapInitialState runs on every call, so each time the connection returns the base map
        // is reloaded from the saved choice.
        initMapInitialState()
        if (!mapLayersInitialized) {
            mapLayersInitialized = true
            mapViewRotation()
            mapTrafficManagement()
        }
        // Token, weather and pharmacy loading run only while TokenConstant.token is empty. Once a
        // token is stored, later reconnections skip all three.
        if (TokenConstant.token.isEmpty()){
            getToken()
            with(ConfigOptions.moduleAvailability) {
                if (this?.weatherAvailable == true) getWeather()


                if (this?.layerList?.pharmacyAvailable == true) markerPharmacyAttribute()

            }
        }

        Log.d("InitAll", "Harita ve katmanlar yüklendi")


    }

    // Lifecycle entry, accessibility, token and layer fetch
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must be set first because every step below reads it.
        binding = FragmentMapBinding.inflate(inflater, container, false)

        // The view models must exist before graphicsOverlaysControl and imageviewLayersClick run
        // below.
        initViewModels()
        // The fragment, and so this list, can outlive its view. Clearing first keeps one URL
        // instead of adding another copy for each new view.
        trafficLayerUrlList.clear()
        trafficLayerUrlList.add(getString(R.string.trafficLayerUrl))
        // Reset so that initAll wires the rotation listener and traffic loop again for this new
        // map view.
        mapLayersInitialized = false
        trafficColorImage = binding.imageviewTrafficColor
        trafficColorImageAn = binding.imageviewTrafficColorAn
        trafficColorImageAv = binding.imageviewTrafficColorAv
        MapAPI().makeBackgroundMapWhite(binding.mapMobileTraffic)
        MapAPI().removeTextAndIconFromMap(binding.mapMobileTraffic)

        // Both branches post to the main looper, so initAll and the popup run on the UI thread
        // whatever thread reports the change. Each connect event calls initAll, and the
        // mapLayersInitialized guard stops repeated events from starting extra loops.
        networkMonitor = NetworkMonitor(requireContext()) { isConnected: Boolean ->
            if (isConnected) {
                Handler(Looper.getMainLooper()).post {
                    Log.d("NetworkMonitor", "İnternet bağlantısı geldi, işlemler başlatılıyor.")
                    initAll()
                }
            } else {
                Handler(Looper.getMainLooper()).post {
                    UtilAPI().informationPopUp(requireContext(), getString(R.string.pleaseCheckYourInternetConnection))
                }
            }
        }

        // Paired with unregister in onDestroyView, so there is one registration per view.
        networkMonitor?.register()

        // If moduleAvailability is still null here, the module views keep their layout state and
        // get no click listeners.
        ConfigOptions.moduleAvailability?.also { av ->
            applyModuleVisibilityAndClick(av)
        }

        // Firebase token listener
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if(task.isSuccessful && task.result != null) {
                // On failure or a null result, BlockchainConstant.fcmToken keeps its previous
                // value.
                BlockchainConstant.fcmToken = task.result
            }
        }

        // The overlays are lateinit, so they must exist before the layers panel, the camera button
        // or any marker method touches them.
        graphicsOverlaysControl()

        imageviewLayersClick()
        imageviewZoomInClick()
        imageviewZoomOutClick()
        imageviewMyLocationClick()
        imageviewArrowCompassClick()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The touch listener receives the map view, the fragment's root view, the frame_layer
        // container id and this fragment.
        binding.mapMobileTraffic.setOnTouchListener(MapViewTouchListener(requireContext(), binding.mapMobileTraffic, view, R.id.frame_layer, this))

        // Setting up accessibility
        setupAccessibility()
    }

    /**
     * The location and compass descriptions join a short name and a longer explanation with ". "
     * between them. The two side titles are excluded because TrafficLargeIndexCallback gives the
     * percent views their own side-specific descriptions.
     */
    private fun setupAccessibility() {
        binding.apply {
            textviewWeatherValue.contentDescription = getString          (R.string.weather_header   )
            imageviewZoomin.contentDescription =      getString          (R.string.zoom_in          )
            imageviewZoomout.contentDescription =     getString          (R.string.zoom_out         )
            imageviewMylocation.contentDescription =  getString          (R.string.find_my_location ) + ". " + getString(R.string.my_location_description    )
            imageviewArrowCompass.contentDescription= getString          (R.string.compass          ) + ". " + getString(R.string.map_compass_description   )
            imageviewNotifications.contentDescription=getString          (R.string.notification_header)
            imageviewBridges.contentDescription=      getString          (R.string.bridges           )
            imageviewCamera.contentDescription=       getString          (R.string.cameras          )
            imageviewAnnouncements.contentDescription=getString          (R.string.announcements    )
            imageviewLayers.contentDescription =      getString          (R.string.layers           )
            textviewTrafficPercentAvTitle.importantForAccessibility= View.IMPORTANT_FOR_ACCESSIBILITY_NO
            textviewTrafficPercentAnTitle.importantForAccessibility= View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /**
     * The location is shown only when MainActivity.mPoint is set and MapAPI().isUserOutOfIstanbul
     * returns true for it. Otherwise mLocationDisplay keeps its previous value.
     */
    fun locationDisplay() {
        if (MainActivity.mPoint != null && MapAPI().isUserOutOfIstanbul(MainActivity.mPoint!!))
        {
            mLocationDisplay = binding.mapMobileTraffic.locationDisplay
            MapAPI().showLocation(mLocationDisplay!!)
            MapAPI().changeLocationIcon(binding.mapMobileTraffic, mLocationDisplay!!)
        }
    }

    private fun getToken() {
        // When offline, only the connection popup shows and the token observer is skipped. When
        // online, the observer starts only after the token request has been sent.
        lifecycleScope.launch(Dispatchers.Default) {
            if (!UtilAPI().isNetworkAvailable(requireContext())) {
                withContext(Dispatchers.Main) {
                    showConnectionErrorPopUp()
                }
                return@launch
            }

            withContext(Dispatchers.IO) {
                postTokenRequest()
            }

            // observe on LiveData must be called on the main thread, so the observer is added
            // after switching back from the IO request.
            withContext(Dispatchers.Main){
                observeTokenLiveData()
            }
        }
    }

    /**
     * Runs on IO and returns early when the fragment has no context or moduleAvailability is null.
     * Each fetch is gated by the same flag that observeLayerLiveData uses for the matching
     * observer. Cameras are the exception and use the top-level cameraAvailable flag. The marker
     * methods, which those observers trigger, then read the fetched lists from TrafficMapApi.
     */
    internal fun fetchAvailableLayers(token: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val ctx = context ?: return@launch
            val av  = ConfigOptions.moduleAvailability ?: return@launch
            val LL = av.layerList


            if (LL.signalAvailable)     layersViewModel?.getAllSignalizedJunction(ctx, token)
            if (av.cameraAvailable)     layersViewModel?.getAllCamera(ctx, token)
            if (LL.havaistAvailable) {
                layersViewModel?.getAllHavaIst(ctx, token)
            }
            if (LL.chargeStationsAvailable) layersViewModel?.getAllChargingStation(ctx, token)
            if (LL.isparkAvailable)  layersViewModel?.getAllIspark(ctx, token)
            if (LL.isbikeAvailable)  layersViewModel?.getAllIsbike(ctx, token)
        }
    }

    // Holds the layer observers, the user session start, and the click handlers
    // for the traffic, camera, announcement, bridge and layer controls.
    internal fun observeLayerLiveData() {
        // The observers ignore the emitted value and draw markers from the TrafficMapApi lists
        // each time they fire. They are bound to viewLifecycleOwner, so they stop with the view.
        // The camera branch reads moduleAvailability with !!, which holds here because layerList
        // was taken from it.
        val layerList = ConfigOptions.moduleAvailability?.layerList
        if (layerList!=null){
            if (layerList.signalAvailable){
                layersViewModel?.allSignalizedJunctionLiveData?.observe(viewLifecycleOwner, {
                    markerSignalizedJuctionAttribute() })
            }
            if (ConfigOptions.moduleAvailability!!.cameraAvailable){
                layersViewModel?.allCameraLiveData?.observe(viewLifecycleOwner, {
                    markerCameraAttribute() })
            }
            if (layerList.havaistAvailable){
                layersViewModel?.allHavaIstLiveData?.observe(viewLifecycleOwner, {
                    markerHavaIstAttribute() })
            }
            if (layerList.chargeStationsAvailable){
                layersViewModel?.allChargingStationLiveData?.observe(viewLifecycleOwner, {
                    markerChargingStationAttribute() })
            }
            if (layerList.isparkAvailable){
                layersViewModel?.allIsparkLiveData?.observe(viewLifecycleOwner, {
                    markerIsparkAttribute() })
            }
            if (layerList.isbikeAvailable){
                layersViewModel?.allIsbikeLiveData?.observe(viewLifecycleOwner, {
                    markerIsbikeAttribute() })
            }
        }
    }

    /**
     * Removes the stored connection id under "session" and then posts a session with the saved
     * userId, the fixed value 2 and MainActivity.mPoint's x and y. Without a point, both
     * coordinates are 0.0. Any exception, including one from requireContext, is logged and
     * swallowed.
     */
    internal fun startUserSession(){
        lifecycleScope.launchWhenResumed {
            try{
                UtilAPI().sharedPreferencesRemoveConnectionId(requireContext(),"session")
                val userId = UtilAPI().sharedPreferencesGetId(requireContext(), "configuration", "userId")
                val xcoord= if (MainActivity.mPoint==null) 0.0 else MainActivity.mPoint!!.x
                val ycoord= if (MainActivity.mPoint==null) 0.0 else MainActivity.mPoint!!.y
                Log.d("Usersession","userid "+userId+" - xCoord : "+xcoord+" - yCoord : "+ycoord)
                val userSession = UserSessionRequest(userId, 2, xcoord, ycoord)
                userSessionViewModel!!.postStartUserSession(requireContext(),userSession,MainConstant.token)
            }catch (e:Exception){
                Log.d("Usersession","start user session error "+e.message)
            }
        }
    }
    /**
     * Each tap first calls esriAddAndRemoveLayer when traffic layers are available. If the flags
     * are true, it blanks the three labels and colours and sets the flags to false. Otherwise it
     * sets them to true and fetches the index again. A loop pass that includes the status also
     * sets the flags back to true and refetches, so the blank display lasts only until that pass.
     */
    private fun textviewTrafficPercentClick() {
        binding.textviewTrafficPercent.setOnClickListener {
            if (ConfigOptions.moduleAvailability!!.trafficAvailable) {
                MapAPI().esriAddAndRemoveLayer(binding.mapMobileTraffic)
            }
            if (boolTrafficDensity) {
                boolTrafficDensity = false
                boolTrafficAnDensity = false
                boolTrafficAvDensity = false
                trafficDensityBackgroundFromCode(trafficColorImage,0)
                trafficDensityBackgroundFromCode(trafficColorImageAv,0)
                trafficDensityBackgroundFromCode(trafficColorImageAn,0)
                binding.apply {
                    textviewTrafficPercent.text = "% -"
                    textviewTrafficPercentAv.text = "% -"
                    textviewTrafficPercentAn.text = "% -"
                    imageviewTrafficColor.background = ContextCompat.getDrawable(requireContext(), R.drawable.style_traffic_color_zero)
                }
            } else {
                boolTrafficDensity = true
                boolTrafficAnDensity = true
                boolTrafficAvDensity = true
                getTrafficLargeIndex()
            }
        }
    }
    /**
     * Opens AnnouncementsActivity with request 1000, so onActivityResult can zoom to the
     * announcement that was chosen. Panels and any open detail fragment close as the screen opens.
     */
    private fun imageviewAnnouncementsClick() {
        binding.imageviewAnnouncements.setOnClickListener {
            startActivityForResult(
                Intent(activity as Context?, AnnouncementsActivity::class.java),
                1000
            )
            allPanelGone()
            detailFragmentGone()
        }
    }
    /**
     * Opens BridgesActivity with request 1001. onActivityResult has no branch for 1001 beyond
     * closing an open detail fragment.
     */
    private fun imageviewBridgesClick() {
        binding.imageviewBridges.setOnClickListener {
            startActivityForResult(
                Intent(activity as Context?, BridgesActivity::class.java),
                1001
            )
            allPanelGone()
            detailFragmentGone()
        }
    }
    /**
     * The flag, the overlay visibility and the button's colours change together, so a red
     * background with a white icon means the overlay is on.
     */
    private fun imageviewCameraClick() {
        binding.apply {
            imageviewCamera.setOnClickListener {
                if (cameraLayerControl){
                    cameraLayerControl = false
                    graphicsOverlayCamera.isVisible = false
                    imageviewCamera.background = imageviewCamera.context.getDrawable(R.drawable.style_button_white_mini)
                    imageviewCamera.setImageResource(R.drawable.ic_camera_icon)
                }else{
                    cameraLayerControl = true
                    graphicsOverlayCamera.isVisible = true
                    // The camera overlay draws only at scales up to its minScale of 240000.
                    // Example: at 1:500000 it would stay blank, so the view is moved in to 120000,
                    // where it draws.
                    if (mapMobileTraffic.mapScale > 120000) {
                        mapMobileTraffic.setViewpointScaleAsync(120000.0)
                    }
                    imageviewCamera.background = imageviewCamera.context.getDrawable(R.drawable.style_button_red_mini)
                    imageviewCamera.setImageResource(R.drawable.ic_camera_icon_white)
                }
            }
        }
    }
    /**
     * Runs once from onCreateView. It loads the map types, clears every selection and selects the
     * entry at the saved mapSitutation index. Each tap then hides any detail fragment through a
     * new MapViewTouchListener, builds the map-type adapter, shows the sliding panel and rewires
     * both grids. Because gridViewLayerClick runs on every open, the layer selections always
     * follow the overlays' current visibility.
     */
    private fun imageviewLayersClick() {
        myMapType = mapViewModel!!.getMapType(requireContext())
        val mapSituationId = SharedPreferencesRepository().sharedPreferencesGetMapSitutation(requireContext(),
            "map",
            "mapSitutation"
        )
        myMapType?.let {
            for (i in it.indices) {
                it[i].boolSelected = false

            }
        }
        // Example: a saved 1 with three entries selects index 1. A saved 5, or a negative value,
        // leaves every entry unselected.
        if (mapSituationId >= 0 && mapSituationId < (myMapType?.size ?: 0)) {
            myMapType!![mapSituationId].boolSelected = true
        }
        binding.apply {
            imageviewLayers.setOnClickListener {
                MapViewTouchListener(
                    context,
                    mapMobileTraffic,
                    requireView(),
                    R.id.frame_layer
                ).hideFragment()
                val adapter =
                    LayersAdapter(slidingLayerPanelMap.root.context, myMapType!!)
                slidingLayerPanelMap.gridviewMapType.adapter = adapter
                slidingLayerPanelMap.root.visibility = View.VISIBLE
                gridViewLayerClick()
                gridViewMapTypeClick()
                // Every other root child is hidden from accessibility so focus stays in the panel.
                // Choosing an item in either grid calls enableMainScreenAccessibility, which
                // undoes this.
                root.setChildrenAccessibility(slidingLayerPanelMap.root, View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
                frameLayerTop.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                frameLayerTop.bringToFront()
            }
        }
    }

    // Click and selection handlers for the map's notification, weather, zoom, layer grid and
    // map type controls.
    private fun imageviewNotificationClick() {
        // Accessibility is restored first and then openNotificationFragment hides the other
        // controls again, this time sparing frameLayerTop instead of the layer panel. An exception
        // anywhere in these steps is only logged.
        binding.imageviewNotifications.setOnClickListener {
            try {
                binding.slidingLayerPanelMap.root.visibility = View.GONE
                binding.frameLayerTop.visibility = View.VISIBLE
                binding.imageviewSendNot.visibility = View.VISIBLE
                enableMainScreenAccessibility()
                openNotificationFragment()
            }
            catch (ex: Exception){
                Log.d("Error","Notification Fragment Error")
            }
        }
    }

    /**
     * Unlike the announcement and bridge screens, this one is started without a request code, so
     * no result comes back.
     */
    private fun imageviewWeatherClick() {
        binding.textviewWeatherValue.setOnClickListener {
            val intent = Intent(activity, WeatherActivity::class.java)
            startActivity(intent)
            allPanelGone()
            detailFragmentGone()
        }
    }

    private fun imageviewZoomInClick() {
        binding.imageviewZoomin.setOnClickListener {
            MapAPI().zoomIn(binding.mapMobileTraffic)
        }
    }

    private fun imageviewZoomOutClick() {
        binding.imageviewZoomout.setOnClickListener {
            MapAPI().zoomOut(binding.mapMobileTraffic)
        }
    }

    /**
     * Reloads myLayers and marks each layer whose overlay is currently visible as selected, so the
     * grid shows the real state. A name missing from the list is skipped because getLayerIndex
     * returns -1. Hidden overlays are not unselected here, so they keep whatever boolSelected
     * getLayers returned.
     */
    private fun gridViewLayerClick() {
        myLayers = mapViewModel!!.getLayers(requireContext())

        if (graphicsOverlayIspark.isVisible)
        {
            if (getLayerIndex(getString(R.string.ispark)) != -1)
                myLayers!![getLayerIndex(getString(R.string.ispark))].boolSelected = true
        }

        if (graphicsOverlayIsbikeStation.isVisible){
            if (getLayerIndex(getString(R.string.isbike)) != -1)
                myLayers!![getLayerIndex(getString(R.string.isbike))].boolSelected = true
        }

        if (graphicsOverlayHavaIstStation.isVisible){
            if (getLayerIndex(getString(R.string.havaIst)) != -1)

                myLayers!![getLayerIndex(getString(R.string.havaIst))].boolSelected = true

        }

        if (graphicsOverlaySignalizedJunction.isVisible){
            if (getLayerIndex(getString(tr.gov.dorvonia.atmapapi.R.string.trafficSignalization)) != -1)
                myLayers!![getLayerIndex(getString(tr.gov.dorvonia.atmapapi.R.string.trafficSignalization))].boolSelected = true
        }

        if (graphicsOverlayChargingStation.isVisible){
            if (getLayerIndex(getString(R.string.chargeStation)) != -1)
                myLayers!![getLayerIndex(getString(R.string.chargeStation))].boolSelected = true
        }

        if (graphicsOverlayPharmacy.isVisible){
            if (getLayerIndex(getString(tr.gov.dorvonia.atmapapi.R.string.pharmacy)) != -1)
                myLayers!![getLayerIndex(getString(tr.gov.dorvonia.atmapapi.R.string.pharmacy))].boolSelected = true
        }

        val context = binding.slidingLayerPanelMap.root.context

        val adapter = LayersAdapter(context, myLayers!!)
        binding.slidingLayerPanelMap.gridviewLayers.adapter = adapter

        // A tap closes the panel and toggles that layer. Selecting it sets the selection icon as
        // both background and tag, zooms in if needed and shows the overlay. Unselecting restores
        // the plain icon and hides the overlay. The overlay is picked by layerName, not by
        // position.
        binding.slidingLayerPanelMap.gridviewLayers.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                binding.slidingLayerPanelMap.root.visibility = View.GONE
                enableMainScreenAccessibility()

                if (!myLayers!![position].boolSelected) {

                    binding.slidingLayerPanelMap.gridviewLayers[position].setBackgroundResource(myLayers!![position].layerSelectionIconUrl)
                    binding.slidingLayerPanelMap.gridviewLayers[position].tag = myLayers!![position].layerSelectionIconUrl
                    myLayers!![position].boolSelected = true

                    // At 1:120000 every layer overlay is within its minScale; the lowest, HavaIst,
                    // is exactly 120000.
                    if (binding.mapMobileTraffic.mapScale > 120000) {
                        binding.mapMobileTraffic.setViewpointScaleAsync(120000.0)
                    }

                    // All branches do the same thing. The when only limits overlay changes to
                    // positions 0 to 5, so a seventh item would change its icon and flag but no
                    // overlay.
                    when (position) {
                        0 -> {
                            selectGraphicsOverlay(myLayers!![position].layerName).isVisible = true
                        }
                        1 -> {
                            selectGraphicsOverlay(myLayers!![position].layerName).isVisible = true
                        }
                        2 -> {
                            selectGraphicsOverlay(myLayers!![position].layerName).isVisible = true
                        }
                        3 -> {
                            selectGraphicsOverlay(myLayers!![position].layerName).isVisible = true
                        }
                        4 -> {
                            selectGraphicsOverlay(myLayers!![position].layerName).isVisible = true
                        }
                        5 -> {
                            selectGraphicsOverlay(myLayers!![position].layerName).isVisible = true
                        }
                    }

                } else {
                    binding.slidingLayerPanelMap.gridviewLayers[position].setBackgroundResource(myLayers!![position].layerIconUrl)
                    binding.slidingLayerPanelMap.gridviewLayers[position].tag = myLayers!![position].layerIconUrl

                    myLayers!![position].boolSelected = false

                    when (position) {
                        0 -> {
                            selectGraphicsOverlay(myLayers!![position].layerName).isVisible = false

                        }
                        1 -> {
                            selectGraphicsOverlay(myLayers!![position].layerName).isVisible = false

                        }
                        2 -> {
                            selectGraphicsOverlay(myLayers!![position].layerName).isVisible = false

                        }
                        3 -> {
                            selectGraphicsOverlay(myLayers!![position].layerName).isVisible = false

                        }
                        4 -> {
                            selectGraphicsOverlay(myLayers!![position].layerName).isVisible = false

                        }
                        5 -> {
                            selectGraphicsOverlay(myLayers!![position].layerName).isVisible = false

                        }
                    }
                }
            }
    }

    /**
     * A tap closes the panel, resets every map-type icon and flag, and marks the tapped entry. It
     * then loads the matching base map and saves its code 0, 1 or 2 under mapSitutation, which
     * initMapInitialState reads later. A position outside myMapType only closes the panel.
     */
    private fun gridViewMapTypeClick() {
        binding.slidingLayerPanelMap.gridviewMapType.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                binding.slidingLayerPanelMap.root.visibility = View.GONE
                enableMainScreenAccessibility()

                myMapType?.getOrNull(position)?.also { selectedMapType ->
                    myMapType?.forEachIndexed { index, layer ->
                        layer.boolSelected = false
                        binding.slidingLayerPanelMap.gridviewMapType[index].setBackgroundResource(layer.layerIconUrl)
                    }

                    selectedMapType.boolSelected = true
                    binding.slidingLayerPanelMap.gridviewMapType[position].setBackgroundResource(selectedMapType.layerSelectionIconUrl)

                    selectedMapType.boolSelected

                    // The name is matched against string resources, so it depends on the current
                    // language. An unmatched name loads the default map and saves 0.
                    when (selectedMapType.layerName) {
                        getString(R.string.defaultMap) -> {
                            MapAPI().loadMap(binding.mapMobileTraffic, getString(R.string.defaultMapUrl), 0)
                            SharedPreferencesRepository().sharedPreferencesAddMapSitutation(requireContext(), "map", "mapSitutation", 0)
                        }
                        getString(R.string.darkMap) -> {
                            MapAPI().loadMap(binding.mapMobileTraffic, getString(R.string.darkMapUrl), 1)
                            SharedPreferencesRepository().sharedPreferencesAddMapSitutation(requireContext(), "map", "mapSitutation", 1)
                        }
                        getString(R.string.satellite2020Map) -> {
                            MapAPI().loadMap(binding.mapMobileTraffic, getString(R.string.satellite2020url), 2)
                            SharedPreferencesRepository().sharedPreferencesAddMapSitutation(requireContext(), "map", "mapSitutation", 2)
                        }
                        else -> {
                            MapAPI().loadMap(binding.mapMobileTraffic, getString(R.string.defaultMapUrl), 0)
                            SharedPreferencesRepository().sharedPreferencesAddMapSitutation(requireContext(), "map", "mapSitutation", 0)
                        }
                    }
                }
            }
    }

    // Location, traffic density colours, camera and ISPARK markers
    // Toggles between recenter mode and navigation (follow) mode
    private fun locationPoint(point: Point) {
        // The display is stopped before autoPanMode changes and started again at the end. Both
        // modes zoom to the point at scale 12000 (1200 * 10). Navigation mode also sets the
        // navigation point height factor to 0.25.
        mLocationDisplay = binding.mapMobileTraffic.locationDisplay
        when (locationAndTrackingMode) {
            0, 2 -> {
                mLocationDisplay!!.stop()
                mLocationDisplay!!.autoPanMode = LocationDisplay.AutoPanMode.RECENTER
                binding.imageviewMylocation.setImageResource(R.drawable.ic_location_recenter)
                MapAPI().showLocation(mLocationDisplay!!)
                MapAPI().zoomToMap(binding.mapMobileTraffic, point, 1200 * 10)
                Toast.makeText(
                    requireContext(), getString(R.string.locationModeIsOn), Toast.LENGTH_SHORT
                ).show()
                locationAndTrackingMode = 1
                mLocationDisplay!!.startAsync()

            }

            else -> {
                mLocationDisplay!!.stop()
                mLocationDisplay!!.autoPanMode = LocationDisplay.AutoPanMode.NAVIGATION
                mLocationDisplay!!.setNavigationPointHeightFactor(0.25f);
                binding.imageviewMylocation.setImageResource(R.drawable.ic_location_nav)
                MapAPI().showLocation(mLocationDisplay!!)
                MapAPI().zoomToMap(binding.mapMobileTraffic, point, 1200 * 10)
                Toast.makeText(
                    requireContext(), getString(R.string.followModeIsOn), Toast.LENGTH_SHORT
                ).show()
                locationAndTrackingMode = 2
                mLocationDisplay!!.startAsync()

            }
        }
    }

    /**
     * When neither location permission is granted, the system asks for both and the method returns
     * without reading a location on this tap. With either one granted, it reads the fused last
     * location. A null result, meaning no cached fix, shows a toast, and a failure logs and shows
     * a toast.
     */
    private fun getLastKnownLocation() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                LOCATION_PERMISSION_REQUEST_CODE
            )
            return
        } else {
            fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                if (location != null) {
                    val latitude = location.latitude
                    val longitude = location.longitude

                    // Point takes x then y, so longitude is x and latitude is y.
                    mPoint1 = Point(longitude, latitude)
                    locationPoint(mPoint1!!)
                    Log.d("MainActivity", "Konum: Enlem: $latitude, Boylam: $longitude")
                } else {
                    Log.d("MainActivity", "Son bilinen konum yok")
                    Toast.makeText(
                        requireContext(), "Konum alınamadı", Toast.LENGTH_SHORT
                    ).show()
                }
            }.addOnFailureListener { e ->
                Log.d("MainActivity", "Konum alınırken hata oluştu: ${e.message}")
                Toast.makeText(
                    requireContext(), "Konum alınırken hata oluştu", Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The fused client is created on every tap, before getLastKnownLocation uses it. When neither
     * the GPS nor the network provider is enabled, the system location settings open instead.
     */
    private fun imageviewMyLocationClick() {
        binding.imageviewMylocation.setOnClickListener {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
            val context: Context = requireContext()
            if (isLocationEnabled(context)) {
                getLastKnownLocation()
            } else {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
    }
    /**
     * Returns true if either the GPS or the network provider is on. Passive providers are not
     * checked.
     */
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        )
    }


    /**
     * Maps a percentage to one of seven drawables by band: 0, 1-9, 10-19, 20-39, 40-69, 70-89 and
     * 90-100. Negative values and values above 100 use the zero style. Example: 45 gives the
     * forty-sixtynine style. Any exception, such as one from requireContext after detach, is only
     * logged.
     */
    internal fun setTrafficDensityBackground(imageView: ImageView, trafficDensity: Int) {
        try {
            if (trafficDensity == 0) {
                imageView.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.style_traffic_color_zero
                )
            } else if (trafficDensity in 1..9) {
                imageView.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.style_traffic_color_one_nine
                )

            } else if (trafficDensity in 10..19) {
                imageView.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.style_traffic_color_ten_nineteen
                )

            } else if (trafficDensity in 20..39) {
                imageView.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.style_traffic_color_twenty_thirtynine
                )

            } else if (trafficDensity in 40..69) {
                imageView.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.style_traffic_color_fourty_sixtynine
                )

            } else if (trafficDensity in 70..89) {
                imageView.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.style_traffic_color_seventy_eightynine
                )

            } else if (trafficDensity in 90..100) {
                imageView.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.style_traffic_color_ninety_hundred
                )

            } else
                imageView.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.style_traffic_color_zero
                )

        } catch (e: Exception) {
            Log.d("Error", "Traffic Density Error")
        }
    }

    /**
     * Uses the same drawables keyed by band code 0 to 6 instead of a percentage. Example: code 3
     * matches a 20-39 percentage in setTrafficDensityBackground. Any other code uses the zero
     * style.
     */
    private fun trafficDensityBackgroundFromCode(imageView: ImageView, code: Int) {
        try {
            when (code) {
                0 -> {
                    imageView.background = ContextCompat.getDrawable(
                        requireContext(), R.drawable.style_traffic_color_zero
                    )
                }

                1 -> {
                    imageView.background = ContextCompat.getDrawable(
                        requireContext(), R.drawable.style_traffic_color_one_nine
                    )

                }

                2 -> {
                    imageView.background = ContextCompat.getDrawable(
                        requireContext(), R.drawable.style_traffic_color_ten_nineteen
                    )
                }

                3 -> {
                    imageView.background = ContextCompat.getDrawable(
                        requireContext(), R.drawable.style_traffic_color_twenty_thirtynine
                    )

                }

                4 -> {
                    imageView.background = ContextCompat.getDrawable(
                        requireContext(), R.drawable.style_traffic_color_fourty_sixtynine
                    )

                }

                5 -> {
                    imageView.background = ContextCompat.getDrawable(
                        requireContext(), R.drawable.style_traffic_color_seventy_eightynine
                    )

                }

                6 -> {
                    imageView.background = ContextCompat.getDrawable(
                        requireContext(), R.drawable.style_traffic_color_ninety_hundred
                    )

                }

                else -> {
                    imageView.background = ContextCompat.getDrawable(
                        requireContext(), R.drawable.style_traffic_color_zero
                    )
                }
            }

        } catch (e: Exception) {
            Log.d("Error", "Traffic Density Error")
        }
    }

    /**
     * Builds one PictureMarkerSymbol, blocking on createAsync().get() in the calling thread, and
     * shares it across all cameras. Points use spatial reference 4326 with x as longitude and y as
     * latitude. The try wraps the whole loop, so one unparsable coordinate stops the remaining
     * cameras while the markers already added stay.
     */
    private fun markerCameraAttribute() {
        try {
            val drawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.marker_camera)
                        as BitmapDrawable
            val cameraModelArray = ArrayList<CameraLayerModel>()
            val cameraPhoto = PictureMarkerSymbol.createAsync(drawable).get()
            // Both offsets are a quarter of the bitmap height, using integer division before
            // toFloat. Example: 64 px and 66 px both give 16.
            cameraPhoto.leaderOffsetY = (drawable.bitmap.height / 4).toFloat()
            cameraPhoto.offsetY = (drawable.bitmap.height / 4).toFloat()
            if (TrafficMapApi.cameraArrayList != null) {
                for (i in 0..<TrafficMapApi.cameraArrayList!!.size) {
                    cameraModelArray.add(
                        i
                        , CameraLayerModel(
                            TrafficMapApi.cameraArrayList!![i]
                        )
                    )
                    val longitude = cameraModelArray[i].xCoordinate.toDouble()
                    val latitude = cameraModelArray[i].yCoordinate.toDouble()
                    val geometry: Point =
                        Point(longitude, latitude, SpatialReference.create(4326))
                    val attr =
                        hashMapOf(
                            "cameraId" to cameraModelArray[i].cameraId,
                            "xCoordinate" to cameraModelArray[i].xCoordinate,
                            "yCoordinate" to cameraModelArray[i].yCoordinate
                        )
                    MapAPI().addLayer(
                        graphicsOverlayCamera, cameraPhoto as Symbol, geometry, attr
                    )
                }
            }
        } catch (e: Exception) {
            Log.d("Error", "markerCameraAttribute")
        }
    }

    private fun markerIsparkAttribute() {
        try {
            val drawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.marker_ispark)
                        as BitmapDrawable
            val drawable2 =
                ContextCompat.getDrawable(requireContext(), R.drawable.marker_parketdevam)
                        as BitmapDrawable
            val arrayList = ArrayList<IsparkLayerModel>()
            val isparkPhoto = PictureMarkerSymbol.createAsync(drawable).get()
            isparkPhoto.leaderOffsetY =
                (drawable.bitmap.height / 4).toFloat()
            isparkPhoto.offsetY = (drawable.bitmap.height / 4).toFloat()
            val isparkDevamPhoto =
                PictureMarkerSymbol.createAsync(drawable2).get()
            isparkDevamPhoto.leaderOffsetY =
                (drawable2.bitmap.height / 4).toFloat()
            isparkDevamPhoto.offsetY = (drawable2.bitmap.height / 4).toFloat()

            if (TrafficMapApi.isparkArrayList != null) {
                for (i in 0..<TrafficMapApi.isparkArrayList!!.size) {
                    arrayList.add(
                        i
                        , IsparkLayerModel(
                            TrafficMapApi.isparkArrayList!![i]
                        )
                    )
                    val longitude =
                        removeSpecialCharacters(arrayList[i].isparkLng).toDouble()
                    val latitude =
                        removeSpecialCharacters(arrayList[i].isparkLat).toDouble()
                    val isparkPoint: Point =
                        Point(
                            longitude,
                            latitude,
                            SpatialReference.create(4326)
                        )
                    // The capacity attribute joins the free and total counts with a slash.
                    // Example: 12 free of 50 gives "12/50".
                    val isparkAttribute = hashMapOf(
                        "isparkId" to arrayList[i].isparkId,
                        "isparkName" to arrayList[i].isparkName,
                        "isparkCapasity" to arrayList[i].isparkEmptyCapacity.toString() + "/" + arrayList[i].isparkCapacity.toString(),
                        "isparkWorkHours" to arrayList[i].isparkWorkHours
                    )

                    // Parking lots whose name contains "PD" get their own marker
                    if (arrayList[i].isparkName.contains("PD")) {
                        MapAPI().addLayer(
                            graphicsOverlayIspark,
                            isparkDevamPhoto as Symbol,
                            isparkPoint,
                            isparkAttribute
                        )
                    } else {
                        MapAPI().addLayer(
                            graphicsOverlayIspark,
                            isparkPhoto as Symbol,
                            isparkPoint,
                            isparkAttribute
                        )
                    }

                }
            }
        } catch (e: Exception) {
            Log.d("Error", "markerIsparkAttribute")
        }
    }

    // Turns the station lists held in TrafficMapApi into picture-marker graphics on their
    // overlays.
    // LOADING THE ALL ISBIKE LAYERS AND ATTRIBUTES
    private fun markerIsbikeAttribute() {
        try {
            // getting marker icon
            val markerIcon = ContextCompat.getDrawable(requireContext(), R.drawable.marker_isbike) as BitmapDrawable

            // isbike station locations
            val isbikeArrayList = ArrayList<IsbikeLayerModel>()

            // setting marker icon
            val pictureMarkerSymbol = PictureMarkerSymbol.createAsync(markerIcon).get()
            pictureMarkerSymbol.leaderOffsetY = (markerIcon.bitmap.height / 4).toFloat()
            pictureMarkerSymbol.offsetY = (markerIcon.bitmap.height / 4).toFloat()

            if (TrafficMapApi.isbikeStationArrayList != null) {
                val arrayListSize = TrafficMapApi.isbikeStationArrayList!!.size
                for (i in 0 until arrayListSize) {
                    isbikeArrayList.add(i, IsbikeLayerModel(TrafficMapApi.isbikeStationArrayList!![i]))
                    // Trailing junk is stripped before parsing, so a value ending in spaces or a
                    // ")" still parses.
                    val xCoordStr = removeSpecialCharacters(isbikeArrayList[i].isbikeXCoordinate)
                    val xCoordDou = xCoordStr.toDouble()
                    val yCoordStr = removeSpecialCharacters(isbikeArrayList[i].isbikeYCoordinate)
                    val yCoordDou = yCoordStr.toDouble()
                    val point = Point(xCoordDou, yCoordDou, SpatialReference.create(4326))

                    val attributes : HashMap<String,Any?> = HashMap()
                    attributes["isbikeGuid"] = isbikeArrayList[i].isbikeGuid

                    MapAPI().addLayer(graphicsOverlayIsbikeStation, pictureMarkerSymbol as Symbol, point ,attributes)
                }
            }
        }catch (e: Exception) {
            Log.d("Error", "markerIsbikeAttribute")
        }
    }

    // LOADING THE ALL HAVAIST LAYERS AND ATTRIBUTES
    private fun markerHavaIstAttribute() {
        try {
            // getting marker icon
            val markerIcon = ContextCompat.getDrawable(requireContext(), R.drawable.marker_havaist) as BitmapDrawable

            // havaist locations
            val havaistArrayList = ArrayList<HavaIstLayerModel>()

            // setting marker icon
            val pictureMarkerSymbol = PictureMarkerSymbol.createAsync(markerIcon).get()
            pictureMarkerSymbol.leaderOffsetY = (markerIcon.bitmap.height / 4).toFloat()
            pictureMarkerSymbol.offsetY = (markerIcon.bitmap.height / 4).toFloat()

            if (TrafficMapApi.havaIstArrayList != null) {
                val arrayListSize = TrafficMapApi.havaIstArrayList!!.size
                for (i in 0 until arrayListSize) {
                    havaistArrayList.add(i, HavaIstLayerModel(TrafficMapApi.havaIstArrayList!![i]))
                    val xCoordDou = havaistArrayList[i].xCoordinate.toDouble()
                    val yCoordDou = havaistArrayList[i].yCoordinate.toDouble()
                    val point = Point(xCoordDou, yCoordDou, SpatialReference.create(4326))

                    val attributes : HashMap<String,Any?> = HashMap()
                    attributes["havaIstId"] = havaistArrayList[i].havaIstId
                    attributes["havaIstName"] = havaistArrayList[i].havaIstName

                    MapAPI().addLayer(graphicsOverlayHavaIstStation, pictureMarkerSymbol as Symbol, point,attributes)
                }
            }

        }catch (e: Exception) {
            Log.d("Error", "markerHavaIstAttribute")
        }
    }

    // LOADING THE ALL SIGNALIZED JUNCTION LAYER AND ATTRIBUTES
    private fun markerSignalizedJuctionAttribute() {
        try {
            // getting marker icon
            val markerIcon = ContextCompat.getDrawable(requireContext(), R.drawable.marker_traffic_signal) as BitmapDrawable

            // signalized junction locations
            val signalizedJunctionArrayList = ArrayList<SignalizedJunctionLayerModel>()

            // setting marker icon
            val pictureMarkerSymbol = PictureMarkerSymbol.createAsync(markerIcon).get()
            pictureMarkerSymbol.leaderOffsetY = (markerIcon.bitmap.height / 4).toFloat()
            pictureMarkerSymbol.offsetY = (markerIcon.bitmap.height / 4).toFloat()

            if (TrafficMapApi.signalizedJunctionArrayList != null) {
                val arrayListSize = TrafficMapApi.signalizedJunctionArrayList!!.size
                for (i in 0 until arrayListSize) {
                    // Coordinates are cleaned like isbike's. Each marker carries the id, the name
                    // and signalizedJunctionNewNo as attributes.
                    signalizedJunctionArrayList.add(i, SignalizedJunctionLayerModel(TrafficMapApi.signalizedJunctionArrayList!![i]))
                    val xCoordStr = removeSpecialCharacters(signalizedJunctionArrayList[i].signalizedJunctionXCoordinate)
                    val xCoordDou = xCoordStr.toDouble()
                    val yCoordStr = removeSpecialCharacters(signalizedJunctionArrayList[i].signalizedJunctionYCoordinate)
                    val yCoordDou = yCoordStr.toDouble()
                    val point = Point(xCoordDou, yCoordDou, SpatialReference.create(4326))

                    val attributes : HashMap<String,Any?> = HashMap()
                    attributes["signalizedJunctionId"] = signalizedJunctionArrayList[i].signalizedJunctionId
                    attributes["signalizedJunctionName"] = signalizedJunctionArrayList[i].signalizedJunctionName
                    attributes["signalizedJunctionNewNo"] = signalizedJunctionArrayList[i].signalizedJunctionNewNo

                    MapAPI().addLayer(graphicsOverlaySignalizedJunction, pictureMarkerSymbol as Symbol, point,attributes)
                }
            }

        }catch (e: Exception) {
            Log.d("Error", "markerSignalizedJuctionAttribute")
        }
    }

    //API'DEN GELEN HATALI VERİ SİLME
    fun removeSpecialCharacters(input: String): String {
        val regex = "[.*()\\s]+$".toRegex()
        return input.replace(regex, "")
    }

    // LOADING THE ALL CHARGING STATION LAYER AND ATTRIBUTES
    private fun markerChargingStationAttribute() {
        try {
            // getting marker icon
            val markerIcon = ContextCompat.getDrawable(requireContext(), R.drawable.marker_charge_station) as BitmapDrawable

            // chargingstation locations
            val chargingStationArrayList = ArrayList<ChargingStationLayerModel>()

            // setting marker icon
            val pictureMarkerSymbol = PictureMarkerSymbol.createAsync(markerIcon).get()
            pictureMarkerSymbol.leaderOffsetY = (markerIcon.bitmap.height / 4).toFloat()
            pictureMarkerSymbol.offsetY = (markerIcon.bitmap.height / 4).toFloat()

            if (TrafficMapApi.chargingStationArrayList != null) {
                val arrayListSize = TrafficMapApi.chargingStationArrayList!!.size
                for (i in 0 until arrayListSize) {
                    chargingStationArrayList.add(i, ChargingStationLayerModel(TrafficMapApi.chargingStationArrayList!![i]))
                    // Coordinates are parsed directly, as for HavaIst. The four attributes are the
                    // station number, name, model and socket info.
                    val xCoordDou = chargingStationArrayList[i].chargingStationXcoord.toDouble()
                    val yCoordDou = chargingStationArrayList[i].chargingStationYcoord.toDouble()
                    val point = Point(xCoordDou, yCoordDou, SpatialReference.create(4326))

                    val attributes : HashMap<String,Any?> = HashMap()
                    attributes["chargingStationNo"] = chargingStationArrayList[i].chargingStationNo
                    attributes["chargingStationName"] = chargingStationArrayList[i].chargingStationName
                    attributes["chargingStationModel"] = chargingStationArrayList[i].chargingStationModel
                    attributes["chargingStationSocketInfo"] = chargingStationArrayList[i].chargingStationSocketInfo

                    MapAPI().addLayer(graphicsOverlayChargingStation, pictureMarkerSymbol as Symbol, point,attributes)
                }
            }

        }catch (e: Exception) {
            Log.d("Error", "markerChargingStationAttribute")
        }
    }

    // LOADING THE ALL PHARMACY LAYER AND ATTRIBUTES
    private fun markerPharmacyAttribute() {
        // Offline, this only logs. Online, it builds the shared symbol, requests the list and
        // observes it. Every emission reads TrafficMapApi.pharmacyArrayList and adds one marker
        // per entry, with lon as x and lat as y.
        try {
            if(UtilAPI().isNetworkAvailable(requireContext())) {
                // getting marker icon
                val markerIcon = ContextCompat.getDrawable(requireContext(), R.drawable.marker_pharmacy) as BitmapDrawable

                // pharmacy locations
                val pharmacyArrayList = ArrayList<PharmacyLayerModel>()

                // setting marker icon
                val pictureMarkerSymbol = PictureMarkerSymbol.createAsync(markerIcon).get()
                pictureMarkerSymbol.leaderOffsetY = (markerIcon.bitmap.height / 4).toFloat()
                pictureMarkerSymbol.offsetY = (markerIcon.bitmap.height / 4).toFloat()

                pharmacyViewModel!!.getAllPharmacy(requireContext())
                // The activity is the lifecycle owner here, so this observer lasts as long as the
                // activity rather than this view. The name, address, county name and phone keys
                // match the argument names PharmacyFragment reads.
                pharmacyViewModel!!.arrayOfAramaListModel?.observe(requireActivity()) {
                    if (TrafficMapApi.pharmacyArrayList != null) {
                        val arrayListSize = TrafficMapApi.pharmacyArrayList!!.size
                        for (i in 0..arrayListSize-1) {
                            pharmacyArrayList.add(i, PharmacyLayerModel(TrafficMapApi.pharmacyArrayList!![i]))
                            val xCoordDou = pharmacyArrayList[i].pharmacyLon.toDouble()
                            val yCoordDou = pharmacyArrayList[i].pharmacyLat.toDouble()
                            val point = Point(xCoordDou, yCoordDou, SpatialReference.create(4326))

                            val attributes: HashMap<String, Any?> = HashMap()
                            attributes["pharmacyName"] = pharmacyArrayList[i].pharmacyName
                            attributes["pharmacyAddress"] = pharmacyArrayList[i].pharmacyAddress
                            attributes["pharmacyCountyName"] = pharmacyArrayList[i].pharmacyCountyName
                            attributes["pharmacyCountyId"] = pharmacyArrayList[i].pharmacyCountyId
                            attributes["pharmacyLat"] = pharmacyArrayList[i].pharmacyLat
                            attributes["pharmacyLon"] = pharmacyArrayList[i].pharmacyLon
                            attributes["pharmacyDistance"] = pharmacyArrayList[i].pharmacyDistance
                            attributes["pharmacyPhone"] = pharmacyArrayList[i].pharmacyPhone

                            MapAPI().addLayer(graphicsOverlayPharmacy, pictureMarkerSymbol as Symbol, point, attributes)
                        }
                    }
                }
            }else{
                Log.d("Hata - ",getString(R.string.pleaseCheckYourInternetConnection))
            }
        }catch (e: Exception) {
            Log.d("Hata - ", "markerPharmacyAttribute")
        }
    }

    // DETAIL FRAGMENTINI KALDIR
    fun detailFragmentGone(){
        // DETAIL FRAGMENT AÇIK İSE AÇIK OLAN FRAGMENTI KAPAT
        if(MapViewTouchListener.mFragment!=null) {
            if(MapViewTouchListener.boolGraphic){
                // GRAPHIC İŞARETLENMİŞ İSE İŞARETLEME İPTAL EDİLİR
                MapViewTouchListener.selectedGraphic!!.isSelected = false
                MapViewTouchListener.boolGraphic = false
            }
            val manager = (context as FragmentActivity).supportFragmentManager
            val transaction = manager.beginTransaction()
            transaction.remove(MapViewTouchListener.mFragment!!) // REMOVE
            MapViewTouchListener.mFragment = null
            transaction.commit()
            (context as Activity).findViewById<BottomNavigationView>(R.id.bottomNavigation).visibility = View.VISIBLE
        }
    }

    // ALL PANEL GONE
    fun allPanelGone() {
        // Hides the layer panel, the top frame and the send view together, then restores
        // accessibility. The announcement, bridge and weather launches call this before leaving
        // the map.
        val binding = this.binding
        binding.slidingLayerPanelMap.root.visibility = View.GONE
        binding.frameLayerTop.visibility = View.GONE
        binding.imageviewSendNot.visibility = View.GONE
        enableMainScreenAccessibility()
    }

    // Activity results, overlays, weather and location save
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            if (data != null) {
                val gson = Gson()
                val myModel: AnnouncementsModel =
                    gson.fromJson(data.extras!!.getString("myAnnoucmentsModel"), AnnouncementsModel::class.java)
                // The coordinate is split on commas, and the first part is used as y and the
                // second as x. Example: "10.5,20.25" gives x 20.25 and y 10.5, then a zoom to
                // scale 1000. An empty coordinate skips the zoom.
                if (myModel.coordinate != "") {
                    val coordinate: List<String> = UtilAPI().splitComma(myModel.coordinate)
                    val point = Point(coordinate[1].toDouble(), coordinate[0].toDouble(), SpatialReference.create(4326))
                    MapAPI().zoomToMap(binding.mapMobileTraffic, point, 1000)
                }
            }
        }
        if (MapViewTouchListener.mFragment != null) {
            detailFragmentGone()
        }
    }

    private fun addTrafficLayers() {
        MapAPI().addTrafficJam(binding.mapMobileTraffic, trafficLayerUrlList)
    }

    private fun startTrafficUpdateLoop(onStart: Boolean, isTrafficUpdate: Boolean) {
        // The loop runs only while the fragment is resumed and ends with its lifecycle. The first
        // flag refreshes the traffic status, the second the traffic layers.
        lifecycleScope.launchWhenResumed {
            trafficUpdateLoop(onStart, isTrafficUpdate)
        }
    }

    /**
     * Creates eight overlays through mapViewModel and hides all of them except announcements. The
     * visibility of these overlays is controlled only by the camera button and the layers grid.
     */
    private fun graphicsOverlaysControl() {
        graphicsOverlayCamera = mapViewModel!!.addGraphicsOverlay(binding.mapMobileTraffic)
        graphicsOverlayIspark = mapViewModel!!.addGraphicsOverlay(binding.mapMobileTraffic)
        graphicsOverlayIsbikeStation = mapViewModel!!.addGraphicsOverlay(binding.mapMobileTraffic)
        graphicsOverlayHavaIstStation = mapViewModel!!.addGraphicsOverlay(binding.mapMobileTraffic)
        graphicsOverlaySignalizedJunction = mapViewModel!!.addGraphicsOverlay(binding.mapMobileTraffic)
        graphicsOverlayChargingStation = mapViewModel!!.addGraphicsOverlay(binding.mapMobileTraffic)
        graphicsOverlayPharmacy = mapViewModel!!.addGraphicsOverlay(binding.mapMobileTraffic)
        graphicsOverlayAnnouncements = mapViewModel!!.addGraphicsOverlay(binding.mapMobileTraffic)

        graphicsOverlayCamera.isVisible = false
        graphicsOverlayIspark.isVisible = false
        graphicsOverlayIsbikeStation.isVisible = false
        graphicsOverlayHavaIstStation.isVisible = false
        graphicsOverlaySignalizedJunction.isVisible = false
        graphicsOverlayChargingStation.isVisible = false
        graphicsOverlayPharmacy.isVisible = false

        // minScale is the most zoomed-out scale at which an overlay draws. Pharmacies draw from
        // 1:1500000 inward, announcements from 700000, cameras 240000, isbike and charging 220000,
        // ISPARK 200000, signals 170000 and HavaIst 120000. Until the map is zoomed past that
        // scale, making an overlay visible shows nothing, which is why the toggles zoom to 120000.
        graphicsOverlayAnnouncements.minScale = 700000.00
        graphicsOverlayCamera.minScale = 240000.00
        graphicsOverlayIspark.minScale = 200000.00
        graphicsOverlayIsbikeStation.minScale = 220000.00
        graphicsOverlayHavaIstStation.minScale = 120000.00
        graphicsOverlaySignalizedJunction.minScale = 170000.00
        graphicsOverlayChargingStation.minScale = 220000.00
        graphicsOverlayPharmacy.minScale = 1500000.00
    }

    /**
     * Each rotation change updates the compass arrow. initAll adds this listener once per view
     * through mapLayersInitialized, so listeners do not pile up on reconnects.
     */
    fun mapViewRotation() {
        binding.apply {
            mapMobileTraffic.addMapRotationChangedListener {
                MapAPI().setTheNorthArrow(mapMobileTraffic, imageviewArrowCompass)
            }
        }
    }

    /**
     * Haritayı pause-resume yapılır.
     */

    fun refreshMap() {
        // Pause followed by resume restarts the map view's drawing, and invalidate requests a
        // redraw. onResume calls this only when a view exists.
        binding.mapMobileTraffic.pause()
        binding.mapMobileTraffic.resume()
        binding.mapMobileTraffic.invalidate()
    }


    /**
     * The observer uses the activity as owner. With a known location, each station's distance from
     * MainActivity.mPoint is stored, using y as latitude and x as longitude. The list is then
     * sorted by CompareWeatherDistance, and the nearest entry's icon and temperature are shown.
     * Any exception while registering is logged.
     */
    fun getWeather() {
        try {
            weatherViewModel!!.getWeather(requireContext())
            weatherViewModel!!.weatherLiveData?.observe(requireActivity(), Observer {
                MapConstant.weatherList = it
                if (MainActivity.mPoint != null) {
                    // The sort reorders MapConstant.weatherList, which is the emitted list itself.
                    // Index 0 is the closest station afterwards.
                    for (i in it.indices) {
                        MapConstant.weatherList!![i].distance = Math.abs(MapAPI().calculateDistance(MainActivity.mPoint!!.y, MainActivity.mPoint!!.x, it[i].lat, it[i].lon))
                    }
                    Collections.sort<WeatherModel>(
                        MapConstant.weatherList,
                        CompareWeatherDistance()
                    )
                    when (MapConstant.weatherList!![0].iconType) {
                        "01d" -> binding.textviewWeatherValue.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_sunnymini,
                            0, 0, 0
                        )

                        "01n" -> binding.textviewWeatherValue.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_clearmoonmini,
                            0, 0, 0
                        )

                        "02d" -> binding.textviewWeatherValue.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_partlycloudymini,
                            0, 0, 0
                        )

                        "02n" -> binding.textviewWeatherValue.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_partly_cloudy_moon_mini,
                            0, 0, 0
                        )

                        "03d" -> binding.textviewWeatherValue.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_partlycloudymini,
                            0, 0, 0
                        )

                        "03n" -> binding.textviewWeatherValue.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_partly_cloudy_moon_mini,
                            0, 0, 0
                        )

                        "04d", "04n" -> binding.textviewWeatherValue.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_cloudymini,
                            0, 0, 0
                        )

                        "09d", "09n" -> binding.textviewWeatherValue.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_cloudyrainymini,
                            0, 0, 0
                        )

                        "10d", "10n" -> binding.textviewWeatherValue.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_cloudyrainymini,
                            0, 0, 0
                        )

                        "11d", "11n" -> binding.textviewWeatherValue.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_thundermini,
                            0, 0, 0
                        )

                        "13d", "13n" -> binding.textviewWeatherValue.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_snowmini,
                            0, 0, 0
                        )

                        "50d", "50n" -> binding.textviewWeatherValue.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_cloudyfoggymini,
                            0, 0, 0
                        )
                    }
                    binding.textviewWeatherValue.text =
                        MapConstant.weatherList!![0].temperature + "°"
                } else {
                    // Without a location there is no sort and no icon change; the temperature of
                    // the entry at index 9 is shown.
                    binding.textviewWeatherValue.text =
                        MapConstant.weatherList!![9].temperature + "°"
                }
            })

        } catch (weatherException: Exception) {
            Log.d("Error", "Weather Error")
        }
    }

    /**
     * Posts only when MainActivity.mPoint exists and a non-zero userId is saved;
     * androidConfiguration stores that id. trafficUpdateLoop calls this on each pass that includes
     * layers.
     */
    internal fun androidLocationSaved() {
        lifecycleScope.launchWhenResumed {
            try {
                if (MainActivity.mPoint != null) {
                    if (UtilAPI().sharedPreferencesGetId(
                            requireContext(),
                            "configuration",
                            "userId"
                        ) != 0
                    ) {
                        val changedXCoordinate = MainActivity.mPoint!!.x
                        val changeYCoordinate = MainActivity.mPoint!!.y
                        val locationSavedRequest = LocationSavedRequest()
                        locationSavedRequest.userId = UtilAPI().sharedPreferencesGetId(
                            requireContext(),
                            "configuration",
                            "userId"
                        )
                        locationSavedRequest.xCoord = changedXCoordinate
                        locationSavedRequest.yCoord = changeYCoordinate
                        // Speed is truncated to an Int. Speed, bearing and accuracy come from
                        // MainActivity.mCurrentLocation, and if that is null the !! throws into
                        // the catch below, so nothing is posted.
                        locationSavedRequest.rawSpeed = MainActivity.mCurrentLocation!!.speed.toInt()
                        locationSavedRequest.degree = MainActivity.mCurrentLocation!!.bearing.toDouble()
                        locationSavedRequest.accuracy = MainActivity.mCurrentLocation!!.accuracy.toDouble()
                        locationSavedRequestViewModel!!.postLocationSaved(
                            requireContext(),
                            locationSavedRequest,
                            MainConstant.token
                        )
                    }
                }
            } catch (LocationException: Exception) {
                Log.d("Error", "Location saved error")
            }
        }
    }

    // Compass, button toggle, traffic index, announcements, notification panel, registration and
    // lifecycle
    private fun imageviewArrowCompassClick(){
        with(binding){
            val lang=UtilAPI().sharedPreferencesGetLanguage(requireContext(),"lang","language")
            if (lang=="tr"){
                binding.imageviewArrowCompass.background=requireContext().getDrawable(R.drawable.ic_panorama_compass)
            }
            else{
                binding.imageviewArrowCompass.background=requireContext().getDrawable(R.drawable.ic_panorama_compass_en)
            }
            binding.imageviewArrowCompass.setOnClickListener{
                binding.imageviewArrowCompass.rotation = 0f
                binding.mapMobileTraffic.setViewpointRotationAsync(0.0)
                binding.imageviewArrowCompass.visibility=View.GONE
            }
        }
    }
    /**
     * Toggles the main controls as a group and skips permanentlyHiddenViews. The layers, zoom and
     * location views are never in that list, so it always has entries. The first remaining view
     * decides the direction. If it is VISIBLE, all fade to alpha 0 over 500 ms and each becomes
     * GONE when its animation ends. Otherwise all become VISIBLE at alpha 0 and fade in, and
     * setListener(null) removes the hide listener.
     */
    fun allButtonGone() {
        with(binding) {
            val allViewObjects: List<View> = listOf(
                imageviewNotifications ,
                imageviewBridges,
                imageviewCamera,
                textviewWeatherValue,
                imageviewAnnouncements,
                imageviewLayers,
                relativeZoominZoomout2,
                imageviewMylocation

            ).filterNot{ it in permanentlyHiddenViews}

            if (allViewObjects.get(0).visibility == View.VISIBLE) {
                for ( j in allViewObjects.indices){
                    allViewObjects.get(j).apply {
                        animate()
                            .translationY(0f)
                            .alpha(0f)
                            .setDuration(500)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    allViewObjects.get(j).visibility = View.GONE
                                }
                            })
                    }
                }
            } else {
                for (j in allViewObjects.indices){
                    allViewObjects.get(j).apply {
                        visibility = View.VISIBLE
                        alpha = 0f
                        animate()
                            .translationY(0f)
                            .setDuration(500)
                            .alpha(1f)
                            .setListener(null)
                    }
                }
            }
        }
    }

    /**
     * The request is enqueued asynchronously. The launchWhenResumed wrapper only delays sending it
     * until the fragment is resumed. On Android, Retrofit delivers the callback on the main
     * thread, where it updates the labels.
     */
    fun getTrafficLargeIndex(){
        lifecycleScope.launchWhenResumed {
            try {
                val trafficResponse = trafficService.getTrafficLargeIndex()
                // The callback writes the general, European and Anatolian side densities.
                trafficResponse.enqueue(TrafficLargeIndexCallback(this@MapFragment))
            } catch (e: Exception) {
                Log.d("Error", "Traffic Index Error")
            }
        }
    }

    /**
     * The overlay is cleared before each fetch, so the refresh loop replaces the markers rather
     * than stacking them. The header is "Bearer " followed by MainConstant.token.
     */
    fun addAnnouncements(){
        lifecycleScope.launchWhenResumed {
            graphicsOverlayAnnouncements.graphics.clear()

            val token=MainConstant.token
            val announcements = trafficService.getAnnouncements("Bearer " + token)
            // The callback adds one marker per announcement with a coordinate; a tap on it opens
            // the announcement's detail.
            announcements.enqueue(AnnouncementsCallback(ArrayList(), this@MapFragment))
        }
    }


    /**
     * A new NotificationFragment is created on each call and gets the map view and the send view
     * before the transaction. replace drops whatever frame_layer_top already held. The other root
     * children are hidden from accessibility, and frameLayerTop is spared and brought to the
     * front.
     */
    private fun openNotificationFragment(){
        val notificationFragment=NotificationFragment()
        notificationFragment.setDependencies(binding.mapMobileTraffic, binding.imageviewSendNot)
        (binding.root as ViewGroup).setChildrenAccessibility(binding.frameLayerTop, View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)

        binding.frameLayerTop.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.frameLayerTop.bringToFront()
        val fragmentManager = (context as FragmentActivity).supportFragmentManager
        val fragmentTranstaction = fragmentManager.beginTransaction()
        fragmentTranstaction.replace(R.id.frame_layer_top, notificationFragment)
        fragmentTranstaction.commit()
    }

    /**
     * After a configuration change that the activity handles itself, mapSameZoom is asked to keep
     * the map's current zoom.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        MapAPI().mapSameZoom(binding.mapMobileTraffic)
    }

    /**
     * Registers the device only while the saved userId is 0 and a network is available. Offline, a
     * popup asks the user to check the connection.
     */
    internal fun androidConfiguration() {
        try {
            if (androidConfigurationViewModel!!.sharedPreferencesGetId(requireContext(),"configuration","userId")==0){
                if ( UtilAPI().isNetworkAvailable(requireContext())) {
                    val androidConfigurationRequest = AndroidConfigurationRequest()
                    androidConfigurationRequest.userId = androidConfigurationViewModel!!.sharedPreferencesGetId(requireContext(),"configuration","userId")
                    // id and idType each get a new random UUID on every attempt. Without a
                    // location, locationPermission is 0 and fixed coordinates are sent.
                    androidConfigurationRequest.id = UUID.randomUUID().toString()
                    androidConfigurationRequest.idType = UUID.randomUUID().toString()
                    androidConfigurationRequest.brand = android.os.Build.BRAND
                    androidConfigurationRequest.model = android.os.Build.MODEL
                    androidConfigurationRequest.sdk = Build.VERSION.SDK_INT
                    androidConfigurationRequest.appVersion =
                        requireContext().packageManager.getPackageInfo(
                            requireContext().packageName,
                            0
                        ).versionName
                    androidConfigurationRequest.deviceToken =
                        Settings.Secure.getString(
                            requireContext().contentResolver,
                            Settings.Secure.ANDROID_ID
                        )
                    androidConfigurationRequest.pushEnabled = 1
                    if (MainActivity.mPoint != null) {
                        androidConfigurationRequest.locationPermission = 1
                        androidConfigurationRequest.xCoord = MainActivity.mPoint!!.x
                        androidConfigurationRequest.yCoord = MainActivity.mPoint!!.y
                    } else {
                        androidConfigurationRequest.locationPermission = 0
                        androidConfigurationRequest.xCoord = 29.002821
                        androidConfigurationRequest.yCoord = 41.041421
                    }
                    val token=MainConstant.token
                    androidConfigurationViewModel!!.postAndroidConfiguration(
                        requireContext(),
                        androidConfigurationRequest,
                        token
                    )
                    //AndroidConfigurationModel Öğeleri
                    androidConfigurationViewModel!!.androidConfigurationModelLiveData?.observe(viewLifecycleOwner) {
                        // A userId other than -1 is saved, so later calls see a non-zero id and
                        // skip registration. -1 is only logged.
                        if (it.userId != -1) {
                            androidConfigurationViewModel!!.sharedPreferencesAddId(requireContext(),"configuration","userId", it.userId)
                        } else {
                            Log.d("Error - ", getString(R.string.somethingWentWrong))
                        }
                    }
                } else {
                    UtilAPI().informationPopUp(
                        requireContext(),
                        requireContext().getString(R.string.pleaseCheckYourInternetConnection)
                    )
                }
            }
        } catch (e: Exception) {
            Log.d("Error - ", getString(R.string.somethingWentWrong))
        }
    }

    override fun onResume() {
        super.onResume()
        // view is null before onCreateView and after onDestroyView, and refreshMap needs the
        // binding's map view.
        if (view!=null){
            refreshMap()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with register in onCreateView, so a recreated view does not leave an old monitor
        // registered.
        networkMonitor.unregister()
    }
    /**
     * Returns early when the map view is already AUTO, taken to mean nothing is hidden. That check
     * works only if mapMobileTraffic is one of the root children that the hide steps change.
     * Otherwise it restores AUTO on every root child except frameLayerTop, which is hidden along
     * with its descendants.
     */
    fun enableMainScreenAccessibility() {
        if (binding.mapMobileTraffic.importantForAccessibility==View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) return

        val rootView = binding.root
        val childCount = rootView.childCount

        for (i in 0 until childCount) {
            val child = rootView.getChildAt(i)
            if (child !=binding.frameLayerTop) {
                child.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            }
        }
        binding.frameLayerTop.importantForAccessibility=View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }
}
