package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol
import com.esri.arcgisruntime.symbology.Symbol
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import tr.gov.dorvonia.atmapapi.MapAPI
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.CameraLayerModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.IsparkLayerModel
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.trafficapi.constant.TrafficMapApi

class MapFragment : Fragment() {
    private val LOCATION_PERMISSION_REQUEST_CODE: Int
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * 0 means no location mode has been started yet, 1 means recenter and 2 means navigation;
     * locationPoint treats 0 like 2, so the first click always starts recenter mode.
     */
    private var locationAndTrackingMode: Int = 0
    private var mLocationDisplay: LocationDisplay? = null
    var mPoint1: Point? = null



    // Toggles between recenter mode and navigation (follow) mode
    private fun locationPoint(point: Point) {
        mLocationDisplay = binding.mapMobileTraffic.locationDisplay
        // The mode is flipped on each call: 0 or 2 switches to recenter and stores 1, and 1
        // switches to navigation and stores 2.
        when (locationAndTrackingMode) {
            0, 2 -> {
                // The display is stopped before the pan mode changes and restarted with startAsync
                // only after the new mode, icon and zoom are set.
                mLocationDisplay!!.stop()
                mLocationDisplay!!.autoPanMode = LocationDisplay.AutoPanMode.RECENTER
                binding.imageviewMylocation.setImageResource(R.drawable.ic_location_recenter)
                MapAPI().showLocation(mLocationDisplay!!)
                // The scale passed is 1200 * 10 = 12000.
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
                // Keeps the location symbol a quarter of the view height above the bottom edge,
                // leaving more of the road ahead in view.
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

    private fun getLastKnownLocation() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Permission is requested only when both fine and coarse are denied, and the method
            // returns without reading a location; nothing here retries after the user answers.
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
            // lastLocation can succeed with null when no fix is cached, so a null result gets its
            // own message rather than the failure listener.
            fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                if (location != null) {
                    val latitude = location.latitude
                    val longitude = location.longitude

                    // Point takes x first, so longitude goes in before latitude.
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

    private fun imageviewMyLocationClick() {
        binding.imageviewMylocation.setOnClickListener {
            // The client is created here on every click, before getLastKnownLocation reads it; it
            // is lateinit, so calling getLastKnownLocation before this assignment throws
            // UninitializedPropertyAccessException.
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
     * True when either the GPS or the network provider is on; one of them is enough to try for a
     * location.
     */
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        )
    }


    /**
     * Maps a 0 to 100 density to one of seven styles, for example 45 falls in 40..69 and gets the
     * forty_sixtynine style. Negative values and anything above 100 get the zero style.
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
     * Codes 0 to 6 pick the same seven styles as the percentage ranges in
     * setTrafficDensityBackground, so code 3 matches 20..39. Any other code gets the zero style.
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

    private fun markerCameraAttribute() {
        try {
            // The cast throws if the resource is not a bitmap; the catch then logs it and no
            // camera markers are added.
            val drawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.marker_camera)
                        as BitmapDrawable
            val cameraModelArray = ArrayList<CameraLayerModel>()
            // get() blocks until the symbol is built, so the offsets below apply to a ready
            // symbol.
            val cameraPhoto = PictureMarkerSymbol.createAsync(drawable).get()
            // Shifts the marker up by a quarter of the bitmap height, for example 16 for a
            // 64-pixel bitmap.
            cameraPhoto.leaderOffsetY = (drawable.bitmap.height / 4)
            cameraPhoto.offsetY = (drawable.bitmap.height / 4)
            if (TrafficMapApi.cameraArrayList != null) {
                for (i in 0..<TrafficMapApi.cameraArrayList!!.size) {
                    // Index i always equals the current list size here, so this insert is an
                    // append.
                    cameraModelArray.add(
                        i
                        , CameraLayerModel(
                            TrafficMapApi.cameraArrayList!![i]
                        )
                    )
                    val longitude = cameraModelArray[i].xCoordinate.toDouble()
                    val latitude = cameraModelArray[i].yCoordinate.toDouble()
                    // xCoordinate is used as longitude and yCoordinate as latitude, in WGS84
                    // (4326).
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
                (drawable.bitmap.height / 4)
            isparkPhoto.offsetY = (drawable.bitmap.height / 4)
            val isparkDevamPhoto =
                PictureMarkerSymbol.createAsync(drawable2).get()
            isparkDevamPhoto.leaderOffsetY =
                (drawable2.bitmap.height / 4)
            isparkDevamPhoto.offsetY = (drawable2.bitmap.height / 4)

            if (TrafficMapApi.isparkArrayList != null) {
                for (i in 0..<TrafficMapApi.isparkArrayList!!.size) {
                    arrayList.add(
                        i
                        , IsparkLayerModel(
                            TrafficMapApi.isparkArrayList!![i]
                        )
                    )
                    // A value that does not parse as a number throws here, which ends the loop in
                    // the catch and leaves earlier markers in place.
                    val longitude =
                        removeSpecialCharacters(arrayList[i].isparkLng).toDouble()
                    val latitude =
                        removeSpecialCharacters(arrayList[i].isparkLat).toDouble()
                    val projectGeometry2: Point =
                        Point(
                            latitude,
                            longitude,
                            SpatialReference.create(4326)
                        )
                    // The capacity attribute reads empty over total, for example 12 and 40 give
                    // "12/40".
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
                            projectGeometry2,
                            isparkAttribute
                        )
                    } else {
                        MapAPI().addLayer(
                            graphicsOverlayIspark,
                            isparkPhoto as Symbol,
                            projectGeometry2,
                            isparkAttribute
                        )
                    }

                }
            }
        } catch (e: Exception) {
            Log.d("Error", "markerIsparkAttribute")
        }
    }


}
