package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.content.Intent
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReference
import com.google.gson.Gson
import com.nordatec.atutilapi.UtilAPI
import java.util.Collections
import tr.gov.dorvonia.atmapapi.MapAPI
import tr.gov.dorvonia.ibbceptrafik.MainActivity
import tr.gov.dorvonia.ibbceptrafik.MainConstant
import tr.gov.dorvonia.ibbceptrafik.MapTab.AndroidConfiguration.viewmodel.LocationSavedViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.AnnouncementsUI.model.AnnouncementsModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.constant.MapConstant
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.listener.CompareWeatherDistance
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.listener.MapViewTouchListener
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel.MapViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.WeatherUI.model.WeatherModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.WeatherUI.viewmodel.WeatherViewModel
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.databinding.FragmentMapBinding
import tr.gov.dorvonia.trafficapi.profile.request.LocationSavedRequest

class MapFragment : Fragment() {

    companion object

    private val trafficLayerUrlList: ArrayList<String> = ArrayList()
    private var weatherViewModel: WeatherViewModel? = null
    private var mapViewModel: MapViewModel? = null
    private var locationSavedRequestViewModel: LocationSavedViewModel? = null
    lateinit var binding: FragmentMapBinding
    private var mPoint1: Point? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1000 carries an AnnouncementsModel as JSON. A null result skips the zoom.
        if (requestCode == 1000) {
            if (data != null) {
                val gson = Gson()
                val myModel: AnnouncementsModel =
                    gson.fromJson(data.extras!!.getString("myAnnoucmentsModel"), AnnouncementsModel::class.java)
                // An empty coordinate means the announcement has no location, so the map is not
                // moved.
                if (myModel.coordinate != "") {
                    val coordinate: List<String> = UtilAPI().splitComma(myModel.coordinate)
                    // The coordinate string holds latitude first and longitude second, so the
                    // parts are swapped because Point takes x as longitude and y as latitude in
                    // WGS84 (4326).
                    val point = Point(coordinate[1].toDouble(), coordinate[0].toDouble(), SpatialReference.create(4326))
                    MapAPI().zoomToMap(binding.mapMobileTraffic, point, 1000)
                }
            }
        }
        // This runs for every request code, so any returning activity closes an open detail
        // fragment.
        if (MapViewTouchListener.mFragment != null) {
            detailFragmentGone()
        }
    }

    private fun addTrafficLayers() {
        MapAPI().addTrafficJam(binding.mapMobileTraffic, trafficLayerUrlList)
    }

    private fun startTrafficUpdateLoop(onStart: Boolean, isTrafficUpdate: Boolean) {
        // The block is suspended until the fragment is resumed. When onStart is set, the token is
        // fetched before the traffic layers are added.
        lifecycleScope.launchWhenResumed {
            if (onStart) {
                getToken()
            }
            if (isTrafficUpdate) {
                addTrafficLayers()
            }
        }
    }

    private fun graphicsOverlaysControl() {
        graphicsOverlayCamera = mapViewModel!!.addGraphicsOverlay(binding.mapMobileTraffic)
        graphicsOverlayIspark = mapViewModel!!.addGraphicsOverlay(binding.mapMobileTraffic)
        graphicsOverlayIsbikeStation = mapViewModel!!.addGraphicsOverlay(binding.mapMobileTraffic)
        graphicsOverlayHavaIstStation = mapViewModel!!.addGraphicsOverlay(binding.mapMobileTraffic)
        graphicsOverlaySignalizedJunction = mapViewModel!!.addGraphicsOverlay(binding.mapMobileTraffic)
        graphicsOverlayChargingStation = mapViewModel!!.addGraphicsOverlay(binding.mapMobileTraffic)
        graphicsOverlayPharmacy = mapViewModel!!.addGraphicsOverlay(binding.mapMobileTraffic)
        graphicsOverlayAnnouncements = mapViewModel!!.addGraphicsOverlay(binding.mapMobileTraffic)

        // The announcements overlay is the only one left visible here. The others start hidden.
        graphicsOverlayCamera.isVisible = false
        graphicsOverlayIspark.isVisible = false
        graphicsOverlayIsbikeStation.isVisible = false
        graphicsOverlayHavaIstStation.isVisible = false
        graphicsOverlaySignalizedJunction.isVisible = false
        graphicsOverlayChargingStation.isVisible = false
        graphicsOverlayPharmacy.isVisible = false

        // An overlay is drawn only when the map scale is no farther out than its minScale. The
        // pharmacy overlay at 1:1,500,000 still shows when zoomed far out, while the HavaIst
        // stations at 1:120,000 need the closest zoom.
        graphicsOverlayAnnouncements.minScale = 700000.00
        graphicsOverlayCamera.minScale = 240000.00
        graphicsOverlayIspark.minScale = 200000.00
        graphicsOverlayIsbikeStation.minScale = 220000.00
        graphicsOverlayHavaIstStation.minScale = 120000.00
        graphicsOverlaySignalizedJunction.minScale = 170000.00
        graphicsOverlayChargingStation.minScale = 220000.00
        graphicsOverlayPharmacy.minScale = 1500000.00
    }

    fun mapViewRotation() {
        binding.apply {
            // The compass arrow is updated on every rotation change, and each call to this method
            // adds another listener.
            mapMobileTraffic.addMapRotationChangedListener {
                MapAPI().setTheNorthArrow(mapMobileTraffic, imageviewArrowCompass)
            }
        }
    }

    /**
     * Haritayı pause-resume yapılır.
     */

    fun refreshMap() {
        // Pausing and then resuming makes the map view restart its drawing, and invalidate
        // requests a redraw.
        binding.mapMobileTraffic.pause()
        binding.mapMobileTraffic.resume()
        binding.mapMobileTraffic.invalidate()
    }


    fun getWeather() {
        // This try only covers the request and the observer registration. Exceptions thrown later
        // inside the observer are not caught here.
        try {
            weatherViewModel!!.getWeather(requireContext())
            // The observer is bound to the activity lifecycle, and each call to getWeather
            // registers another one.
            weatherViewModel!!.weatherLiveData?.observe(requireActivity(), Observer {
                MapConstant.weatherList = it
                if (MainActivity.mPoint != null) {
                    for (i in it.indices) {
                        MapConstant.weatherList!![i].distance = Math.abs(MapAPI().calculateDistance(MainActivity.mPoint!!.x, MainActivity.mPoint!!.y, it[i].lon, it[i].lat))
                    }
                    // After sorting with CompareWeatherDistance, the first entry sets both the
                    // icon and the temperature below.
                    Collections.sort<WeatherModel>(
                        MapConstant.weatherList,
                        CompareWeatherDistance()
                    )
                    // Icon codes come in day (d) and night (n) pairs. A code not listed leaves the
                    // previous drawable in place.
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
                    // With no current location, the entry at index 9 is shown unsorted, so the
                    // list must hold at least ten entries.
                    binding.textviewWeatherValue.text =
                        MapConstant.weatherList!![9].temperature + "°"
                }
            })

        } catch (weatherException: Exception) {
            Log.d("Error", "Weather Error")
        }
    }

    internal fun androidLocationSaved() {
        // The block waits until the fragment is resumed, so requireContext() has an attached
        // context.
        lifecycleScope.launchWhenResumed {
            try {
                if (MainActivity.mPoint != null) {
                    // A stored userId of 0 means there is no user, so nothing is posted.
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
                        // The speed is truncated to an Int, so 4.9 becomes 4. mCurrentLocation
                        // must be set whenever mPoint is; otherwise the catch below only logs the
                        // error.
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
}
