package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.google.firebase.messaging.FirebaseMessaging
import com.nordatec.atutilapi.UtilAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tr.gov.dorvonia.atmapapi.MapAPI
import tr.gov.dorvonia.ibbceptrafik.ConfigOptions
import tr.gov.dorvonia.ibbceptrafik.MainActivity
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.viewmodel.LayersViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.constant.BlockchainConstant
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.listener.MapViewTouchListener
import tr.gov.dorvonia.ibbceptrafik.NetworkMonitor
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.databinding.FragmentMapBinding

class MapFragment : Fragment() {

    companion object {
    }

    private val trafficLayerUrlList = ArrayList<String>()

    private var layersViewModel:                LayersViewModel? = null
    private var mLocationDisplay:               LocationDisplay? = null

    private var networkMonitor: NetworkMonitor? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must be set first because every step below reads it through getBinding.
        setBinding(FragmentMapBinding.inflate(inflater, container, false))

        initViewModels()
        trafficLayerUrlList.add(getString(R.string.trafficLayerUrl))
        setTrafficColorImage(getBinding().imageviewTrafficColor)
        setTrafficColorImageAn(getBinding().imageviewTrafficColorAn)
        setTrafficColorImageAv(getBinding().imageviewTrafficColorAv)
        MapAPI().makeBackgroundMapWhite(getBinding().mapMobileTraffic)
        MapAPI().removeTextAndIconFromMap(getBinding().mapMobileTraffic)

        networkMonitor = NetworkMonitor(requireContext()) { isConnected: Boolean ->
            if (isConnected) {
                // Posted to the main looper so initAll runs on the UI thread, whatever thread the
                // monitor calls back on.
                Handler(Looper.getMainLooper()).post {
                    Log.d("NetworkMonitor", "İnternet bağlantısı geldi, işlemler başlatılıyor.")
                    initAll()
                }
            } else {
                // The popup needs the UI thread for the same reason; requireContext throws if the
                // fragment has been detached by the time this runs.
                Handler(Looper.getMainLooper()).post {
                    UtilAPI().informationPopUp(requireContext(), getString(R.string.pleaseCheckYourInternetConnection))
                }
            }
        }

        // Registered only after the callback is built, so no connectivity change arrives before
        // there is a handler for it.
        networkMonitor?.register()

        // When moduleAvailability is still null, module visibility and click handlers are left as
        // the layout defines them.
        ConfigOptions.moduleAvailability?.also { av ->
            applyModuleVisibilityAndClick(av)
        }

        // Firebase token listener
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if(task.isSuccessful && task.result != null) {
                // Stored only on success with a non-null token; a failed request keeps whatever
                // value was there before.
                BlockchainConstant.fcmToken = task.result
            }
        }

        graphicsOverlaysControl()

        imageviewLayersClick()
        imageviewZoomInClick()
        imageviewZoomOutClick()
        imageviewMyLocationClick()
        imageviewArrowCompassClick()

        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding().mapMobileTraffic.setOnTouchListener(MapViewTouchListener(requireContext(), getBinding().mapMobileTraffic, view, R.id.frame_layer, this))

        // Setting up accessibility
        setupAccessibility()
    }

    private fun setupAccessibility() {
        getBinding().apply {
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
            // These title views are skipped by accessibility services.
            textviewTrafficPercentAvTitle.importantForAccessibility= View.IMPORTANT_FOR_ACCESSIBILITY_NO
            textviewTrafficPercentAnTitle.importantForAccessibility= View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    fun locationDisplay() {
        // The location icon is set only when a point is known and isUserOutOfIstanbul returns
        // true; otherwise mLocationDisplay keeps its previous value.
        if (MainActivity.mPoint != null && MapAPI().isUserOutOfIstanbul(MainActivity.mPoint!!))
        {
            mLocationDisplay = getBinding().mapMobileTraffic.locationDisplay
            MapAPI().showLocation(mLocationDisplay!!)
            MapAPI().changeLocationIcon(getBinding().mapMobileTraffic, mLocationDisplay!!)
        }
    }

    private fun getToken() {
        // When offline, only getTokenWhenOffline runs and getTokenFinish is skipped. When online,
        // getTokenFinish starts only after getTokenWhenOnline has returned.
        lifecycleScope.launch(Dispatchers.Default) {
            if (!UtilAPI().isNetworkAvailable(requireContext())) {
                withContext(Dispatchers.Main) {
                    getTokenWhenOffline()
                }
                return@launch
            }

            withContext(Dispatchers.IO) {
                getTokenWhenOnline()
            }

            withContext(Dispatchers.Main){
                getTokenFinish()
            }
        }
    }

    /**
     * Nothing is requested if the fragment has no context or module availability is unset. Each
     * layer is fetched only when its flag is on. The camera flag comes from the top-level
     * availability, the others from layerList.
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
}
