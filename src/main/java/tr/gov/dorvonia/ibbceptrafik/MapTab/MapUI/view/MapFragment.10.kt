package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol
import com.nordatec.atutilapi.UtilAPI

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import tr.gov.dorvonia.atmapapi.MapAPI
import tr.gov.dorvonia.ibbceptrafik.MainActivity
import tr.gov.dorvonia.ibbceptrafik.MainConstant
import tr.gov.dorvonia.ibbceptrafik.MapTab.AndroidConfiguration.viewmodel.AndroidConfigurationViewModel
import tr.gov.dorvonia.ibbceptrafik.NetworkMonitor
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.trafficapi.profile.request.AndroidConfigurationRequest
import tr.gov.dorvonia.trafficapi.services.TrafficService

import java.util.UUID

class MapFragment : Fragment() {
    private lateinit var networkMonitor: NetworkMonitor

    private var mPoint1: Point? = null

    private var trafficService = TrafficService()

    private var androidConfigurationViewModel: AndroidConfigurationViewModel? = null

    private fun imageviewArrowCompassClick(){
        with(binding){
            // "tr" selects the Turkish compass icon. Any other value, including an unset one, gets
            // the English icon.
            val lang=UtilAPI().sharedPreferencesGetLanguage(requireContext(),"lang","language")
            if (lang=="tr"){
                binding.imageviewArrowCompass.background=requireContext().getDrawable(R.drawable.ic_panorama_compass)
            }
            else{
                binding.imageviewArrowCompass.background=requireContext().getDrawable(R.drawable.ic_panorama_compass_en)
            }
            binding.imageviewArrowCompass.setOnClickListener{
                // This resets both the icon and the map rotation to zero, then hides the compass
                // until the map is rotated again.
                binding.imageviewArrowCompass.rotation = 0f
                binding.mapMobileTraffic.setViewpointRotationAsync(0.0)
                binding.imageviewArrowCompass.visibility=View.GONE
            }
        }
    }
    private var permanentlyHiddenViews= listOf<View>()
    fun allButtonGone() {
        with(binding) {
            // Views in permanentlyHiddenViews are filtered out, so this toggle never shows them
            // again.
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

            // Only the first view that is not permanently hidden decides the direction: if it is
            // visible, every view fades out, otherwise every view fades in. An empty list would
            // throw here.
            if (allViewObjects.get(0).visibility == View.VISIBLE) {
                for ( j in allViewObjects.indices){
                    allViewObjects.get(j).apply {
                        animate()
                            .translationY(0f)
                            .alpha(0f)
                            .setDuration(500)
                            .setListener(object : AnimatorListenerAdapter() {
                                // The view is set to GONE only after the fade ends, so it fades
                                // out before it disappears.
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
                        // The fade-in starts from fully transparent, whatever alpha the view had
                        // before.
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

    fun getTrafficLargeIndex(){
        // The request is not started until the fragment is resumed.
        lifecycleScope.launchWhenResumed {
            try {
                val trafficResponse = trafficService.getTrafficLargeIndex()
                trafficResponse.enqueue(object : Callback<List<TrafficLargeIndexHelper>> {
                    override fun onResponse(
                        call: Call<List<TrafficLargeIndexHelper>>,
                        response: Response<List<TrafficLargeIndexHelper>>
                    ) {
                        // The list must be non-empty because only element 0 is read.
                        if (response.isSuccessful && response.body() != null && response.body()!!.isNotEmpty()) {
                            binding.progressCircularTrafficIndex.visibility=View.GONE
                            val trafficIndex: Double? = response.body()!![0].averageTrafficIndice
                            // The format uses the default locale, so 1.234 may show as "1.2" or
                            // "1,2".
                            val text = String.format("%.1f", trafficIndex)
                            binding.textviewTrafficIndexValue.text = text
                            // An index of exactly 0.0 still shows its text, but the tint is left
                            // as it was.
                            if (trafficIndex!!.toDouble() != 0.0){
                                // The bands have gaps, for example 0.795 or 1.805. Values in a
                                // gap, above 2.5 or below zero fall to the final else and get the
                                // same tint as the lowest band.
                                if (trafficIndex!! in 0.0..0.79) {
                                    binding.textviewTrafficIndexValue.background.setTint(Color.rgb(171, 227, 170))
                                }
                                else if (trafficIndex!! in 0.8..1.10) {
                                    binding.textviewTrafficIndexValue.background.setTint(Color.rgb(131, 194, 103))
                                }
                                else if (trafficIndex!! in 1.11..1.60) {
                                    binding.textviewTrafficIndexValue.background.setTint(Color.rgb(183, 228, 0))
                                }
                                else if(trafficIndex!! in 1.61..1.80){
                                    binding.textviewTrafficIndexValue.background.setTint(Color.rgb(254, 228, 45))
                                }
                                else if(trafficIndex!! in 1.81..1.99){
                                    binding.textviewTrafficIndexValue.background.setTint(Color.rgb(255, 154, 10))
                                }
                                else if(trafficIndex!! in 2.0..2.5){
                                    binding.textviewTrafficIndexValue.background.setTint(Color.rgb(255, 91, 30))
                                }else{
                                    binding.textviewTrafficIndexValue.background.setTint(Color.rgb(171, 227, 170))
                                }
                            }
                        } else {
                            binding.progressCircularTrafficIndex.visibility=View.GONE
                            binding.textviewTrafficIndexValue.text = "-"
                        }
                    }

                    override fun onFailure(call: Call<List<TrafficLargeIndexHelper>>, t: Throwable) {
                    }
                })
            } catch (e: Exception) {
                // This only catches errors raised while building or enqueueing the call.
                // Exceptions inside the callbacks run later and are not caught here.
                Log.d("Error", "Traffic Index Error")
            }
        }
    }

    fun addAnnouncements(){
        lifecycleScope.launchWhenResumed {
            val graphicsList = ArrayList<Graphic>()
            // Existing markers are removed before the request, so a failed or unsuccessful
            // response leaves the overlay empty.
            graphicsOverlayAnnouncements.graphics.clear()

            var announcements: Call<List<Announcements>>? = null
            val token=MainConstant.token
            announcements = trafficService!!.getAnnouncements("Bearer " + token)
            announcements.enqueue(object : Callback<List<Announcements>> {
                override fun onResponse(
                    call: Call<List<Announcements>>,
                    response: Response<List<Announcements>>
                ) {
                    // Each symbol is built lazily, so only the icons that are actually used get
                    // created. get() blocks until the async creation finishes.
                    val imageDrawable: PictureMarkerSymbol by lazy {
                        val drawable = ResourcesCompat.getDrawable(resources,
                            R.drawable.ic_accident, null) as BitmapDrawable
                        PictureMarkerSymbol.createAsync(drawable).get()
                    }
                    val imageDrawable2: PictureMarkerSymbol by lazy {
                        val drawable = ResourcesCompat.getDrawable(resources,
                            R.drawable.ic_construction, null) as BitmapDrawable
                        PictureMarkerSymbol.createAsync(drawable).get()
                    }

                    val imageDrawable3: PictureMarkerSymbol by lazy {
                        val drawable = ResourcesCompat.getDrawable(resources,
                            R.drawable.ic_road_work, null) as BitmapDrawable
                        PictureMarkerSymbol.createAsync(drawable).get()
                    }
                    val imageDrawable5: PictureMarkerSymbol by lazy {
                        val drawable = ResourcesCompat.getDrawable(resources,
                            R.drawable.ic_type_of_note, null) as BitmapDrawable
                        PictureMarkerSymbol.createAsync(drawable).get()
                    }
                    val imageDrawable6: PictureMarkerSymbol by lazy {
                        val drawable = ResourcesCompat.getDrawable(resources,
                            R.drawable.ic_infrastructure_network, null) as BitmapDrawable
                        PictureMarkerSymbol.createAsync(drawable).get()
                    }

                    val imageDrawable7: PictureMarkerSymbol by lazy {
                        val drawable = ResourcesCompat.getDrawable(resources,
                            R.drawable.ic_culture, null) as BitmapDrawable
                        PictureMarkerSymbol.createAsync(drawable).get()
                    }
                    if (response.isSuccessful && response.body() != null) {

                        response.body()!!.indices.forEach { position ->
                            if (response.body()!![position].subClass != "") {//alt sınıf kimse
                                if (response.body()!![position].subClass == "KZA Yol Çalışması") {
                                    // While notificationLongClickCheck is true, only "Sınırlı
                                    // Genişlik" and "Salt Kullanıcı" entries are added. Every
                                    // other type checks this flag.
                                    if(!notificationLongClickCheck){
                                        val graphicLong = Graphic(response.body()!![position].geometry, imageDrawable3)
                                        // The whole announcement object is stored under "name" so
                                        // it can be read back from the graphic.
                                        graphicLong.attributes["name"] = response.body()!![position]
                                        graphicsList.add(graphicLong)
                                    }
                                } else if (response.body()!![position].subClass == "SAS Yol Çalışması") {
                                    if(!notificationLongClickCheck) {
                                        val graphicLong = Graphic(response.body()!![position].geometry, imageDrawable3)
                                        graphicLong.attributes["name"] = response.body()!![position]
                                        graphicsList.add(graphicLong)
                                    }
                                } else if (response.body()!![position].subClass == "Kaza") {
                                    if(!notificationLongClickCheck) {
                                        val graphicLong = Graphic(response.body()!![position].geometry, imageDrawable)
                                        graphicLong.attributes["name"] = response.body()!![position]
                                        graphicsList.add(graphicLong)
                                    }
                                } else if (response.body()!![position].subClass == "Sınırlı Genişlik") {
                                    val graphicLong = Graphic(response.body()!![position].geometry, imageDrawable5)//type of note ic
                                    graphicLong.attributes["name"] = response.body()!![position]
                                    graphicsList.add(graphicLong)
                                } else if (response.body()!![position].subClass == "Salt Kullanıcı") {
                                    val graphicLong = Graphic(response.body()!![position].geometry, imageDrawable6)
                                    graphicLong.attributes["name"] = response.body()!![position]
                                    graphicsList.add(graphicLong)
                                } else if (response.body()!![position].subClass == "Sosyal") {
                                    if(!notificationLongClickCheck) {
                                        val graphicLong = Graphic(response.body()!![position].geometry, imageDrawable7)
                                        graphicLong.attributes["name"] = response.body()!![position]
                                        graphicsList.add(graphicLong)
                                    }
                                } else {////Yapım Çalışması
                                    if(!notificationLongClickCheck) {
                                        val graphicLong = Graphic(response.body()!![position].geometry, imageDrawable2)
                                        graphicLong.attributes["name"] = response.body()!![position]
                                        graphicsList.add(graphicLong)
                                    }
                                }
                            }
                        }
                        graphicsOverlayAnnouncements.graphics.addAll(graphicsList)
                        // The overlay is attached again each time a successful response arrives.
                        binding.mapMobileTraffic.graphicsOverlays.add(graphicsOverlayAnnouncements)
                    }
                }

                override fun onFailure(call: Call<List<Announcements>>, t: Throwable) {
                }
            })
        }
    }


    private fun openNotificationFragment(){
        val notificationFragment=NotificationFragment()
        notificationFragment.setDependencies(binding.mapMobileTraffic, binding.imageviewSendNot)
        // Every sibling except frameLayerTop is hidden from accessibility services while the
        // notification fragment is open. enableMainScreenAccessibility restores them.
        setChildrenAccessibility(binding.root as ViewGroup,binding.frameLayerTop, View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)

        binding.frameLayerTop.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        // This draws the top frame above the map and the buttons.
        binding.frameLayerTop.bringToFront()
        // The transaction runs on the host activity's fragment manager, not on this fragment's
        // child manager. Context must be a FragmentActivity, or the cast throws.
        val fragmentManager = (context as FragmentActivity).supportFragmentManager
        val fragmentTranstaction = fragmentManager.beginTransaction()
        fragmentTranstaction.replace(R.id.frame_layer_top, notificationFragment)
        fragmentTranstaction.commit()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // This keeps the map's zoom level after a configuration change such as rotation.
        MapAPI().mapSameZoom(binding.mapMobileTraffic)
    }

    internal fun androidConfiguration() {
        try {
            // A stored userId of 0 means the device has not been registered yet. Once an ID is
            // saved, this whole block is skipped.
            if (androidConfigurationViewModel!!.sharedPreferencesGetId(requireContext(),"configuration","userId")==0){
                if ( UtilAPI().isNetworkAvailable(requireContext())) {
                    val androidConfigurationRequest = AndroidConfigurationRequest()
                    // Because of the check above, this is always 0.
                    androidConfigurationRequest.userId = androidConfigurationViewModel!!.sharedPreferencesGetId(requireContext(),"configuration","userId")
                    // Both id and idType are new random UUIDs on every registration attempt.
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
                    // The push flag is always sent as 1.
                    androidConfigurationRequest.pushEnabled = 1
                    // If MainActivity.mPoint is null, fixed fallback coordinates are sent and
                    // locationPermission is set to 0.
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
                        // A userId of -1 means the server did not return a usable ID. In that case
                        // nothing is saved, so registration is retried on a later call.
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
            // This also catches the NullPointerException thrown when the view model is unset, and
            // any failure reading package info.
            Log.d("Error - ", getString(R.string.somethingWentWrong))
        }
    }

    override fun onResume() {
        super.onResume()
        // refreshMap uses the binding, so it only runs when the fragment's view exists.
        if (view!=null){
            refreshMap()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The network monitor is tied to the view's lifetime and must be unregistered here.
        networkMonitor.unregister()
    }
    fun enableMainScreenAccessibility() {
        // If the map is already AUTO, accessibility has already been restored, so nothing is done.
        if (binding.mapMobileTraffic.importantForAccessibility==View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) return

        val rootView = binding.root
        val childCount = rootView.childCount

        for (i in 0 until childCount) {
            val child = rootView.getChildAt(i)
            // frameLayerTop is skipped here and hidden with its descendants below.
            if (child !=binding.frameLayerTop) {
                child.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            }
        }
        // The top frame's whole subtree is removed from accessibility once the main screen is
        // active again.
        binding.frameLayerTop.importantForAccessibility=View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }
    companion object
}
