package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.esri.arcgisruntime.geometry.Point
import com.nordatec.atutilapi.SharedPreferencesRepository
import com.nordatec.atutilapi.UtilAPI
import java.util.ArrayList
import tr.gov.dorvonia.atmapapi.MapAPI
import tr.gov.dorvonia.ibbceptrafik.ConfigOptions
import tr.gov.dorvonia.ibbceptrafik.MainActivity
import tr.gov.dorvonia.ibbceptrafik.MainConstant
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.MapTab.AnnouncementsUI.view.AnnouncementsActivity
import tr.gov.dorvonia.ibbceptrafik.MapTab.BridgesUI.view.BridgesActivity
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.LayersModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.view.LayersAdapter
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.viewmodel.LayersViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.listener.MapViewTouchListener
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel.MapViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel.UserSessionViewModel
import tr.gov.dorvonia.ibbceptrafik.databinding.FragmentMapBinding
import tr.gov.dorvonia.trafficapi.usersesion.request.UserSessionRequest

// Holds the layer observers, the user session start, and the click handlers
// for the traffic, camera, announcement, bridge and layer controls.
class MapFragment : Fragment() {

    lateinit var binding: FragmentMapBinding
    private var userSessionViewModel : UserSessionViewModel?=null
    private var layersViewModel: LayersViewModel? = null

    internal var boolTrafficDensity = true
    internal var boolTrafficAnDensity = true
    internal var boolTrafficAvDensity = true


    /**
     * Observers are registered only for layers whose availability flag is set; a null layerList
     * registers none. They are bound to viewLifecycleOwner, so they stop when the view is
     * destroyed. The camera flag is read from moduleAvailability rather than layerList. The !!
     * cannot fail here, because a non-null layerList implies a non-null moduleAvailability.
     */
    internal fun observeLayerLiveData() {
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

    internal fun startUserSession(){
        // The block waits until the fragment is resumed before running. Any exception inside it,
        // including a null userSessionViewModel or a detached context, is only logged.
        lifecycleScope.launchWhenResumed {
            try{
                // The stored "session" connection id is cleared before a new session is posted.
                UtilAPI().sharedPreferencesRemoveConnectionId(requireContext(),"session")
                val userId = UtilAPI().sharedPreferencesGetId(requireContext(), "configuration", "userId")
                // With no known location, the session is sent with coordinates 0.0, 0.0.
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
     * The three density flags always change together. The layer toggle runs only when traffic is
     * available, but the flags and labels flip either way.
     */
    private fun textviewTrafficPercentClick() {
        binding.textviewTrafficPercent.setOnClickListener {
            // This throws if moduleAvailability is still null when the label is tapped.
            if (ConfigOptions.moduleAvailability!!.trafficAvailable) {
                MapAPI().esriAddAndRemoveLayer(binding.mapMobileTraffic)
            }
            // Turning density off resets all three colour images and sets each percent label to "%
            // -". Turning it back on refetches the values through getTrafficLargeIndex.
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
    private fun imageviewAnnouncementsClick() {
        binding.imageviewAnnouncements.setOnClickListener {
            // The request codes 1000 and 1001 let a result handler tell the announcements and
            // bridges screens apart.
            startActivityForResult(
                Intent(activity as Context?, AnnouncementsActivity::class.java),
                1000
            )
            allPanelGone()
            detailFragmentGone()
        }
    }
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
                    // A larger mapScale value means the map is further out. Any view beyond
                    // 1:120000 is zoomed in to 1:120000 when cameras are switched on.
                    if (mapMobileTraffic.mapScale > 120000) {
                        mapMobileTraffic.setViewpointScaleAsync(120000.0)
                    }
                    imageviewCamera.background = imageviewCamera.context.getDrawable(R.drawable.style_button_red_mini)
                    imageviewCamera.setImageResource(R.drawable.ic_camera_icon_white)
                }
            }
        }
    }
    private var myMapType: ArrayList<LayersModel>? = null
    private var mapViewModel: MapViewModel? = null
    private var cameraLayerControl = false
    private fun imageviewLayersClick() {
        // The map type list and the selection are read once, when this method runs, not on each
        // click.
        myMapType = mapViewModel!!.getMapType(requireContext())
        val mapSituationId = SharedPreferencesRepository().sharedPreferencesGetMapSitutation(requireContext(),
            "map",
            "mapSitutation"
        )
        // Only the stored map situation stays selected. An id that is negative or not below the
        // list size leaves nothing selected; for example, id 2 with three types selects the third.
        myMapType?.let {
            for (i in it.indices) {
                it[i].boolSelected = false

            }
        }
        if (mapSituationId >= 0 && mapSituationId < (myMapType?.size ?: 0)) {
            myMapType!![mapSituationId].boolSelected = true
        }
        binding.apply {
            imageviewLayers.setOnClickListener {
                // The fragment in R.id.frame_layer is hidden before the layer panel is shown.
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
                // While the panel is open, the rest of the screen is hidden from accessibility
                // services, and frameLayerTop is kept reachable and drawn on top.
                setChildrenAccessibility(root, slidingLayerPanelMap.root, View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
                frameLayerTop.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                frameLayerTop.bringToFront()
            }
        }
    }
    private var mPoint1: Point? = null

    companion object
}
