package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol
import com.esri.arcgisruntime.symbology.Symbol
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nordatec.atutilapi.UtilAPI
import tr.gov.dorvonia.atmapapi.MapAPI
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.ChargingStationLayerModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.HavaIstLayerModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.IsbikeLayerModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.SignalizedJunctionLayerModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.listener.MapViewTouchListener
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.model.PharmacyLayerModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel.PharmacyViewModel
import tr.gov.dorvonia.trafficapi.constant.TrafficMapApi

/**
 * Map screen fragment that turns the station lists held in TrafficMapApi into picture-marker
 * graphics on their overlays.
 */
@SuppressLint("UseRequireInsteadOfGet")
@Suppress("DEPRECATION")
class MapFragment : Fragment() {
    companion object

    private var pharmacyViewModel : PharmacyViewModel? = null

    // LOADING THE ALL ISBIKE LAYERS AND ATTRIBUTES
    private fun markerIsbikeAttribute() {
        try {
            // getting marker icon
            val markerIcon = ContextCompat.getDrawable(requireContext(), R.drawable.marker_isbike) as BitmapDrawable

            // isbike station locations
            val isbikeArrayList = ArrayList<IsbikeLayerModel>()

            // setting marker icon
            val pictureMarkerSymbol = PictureMarkerSymbol.createAsync(markerIcon).get()
            // Both offsets are a quarter of the bitmap height, using integer division before
            // toFloat. An 80 px icon gives 20f, and an 82 px icon also gives 20f.
            pictureMarkerSymbol.leaderOffsetY = (markerIcon.bitmap.height / 4).toFloat()
            pictureMarkerSymbol.offsetY = (markerIcon.bitmap.height / 4).toFloat()

            if (TrafficMapApi.isbikeStationArrayList != null) {
                val arrayListSize = TrafficMapApi.isbikeStationArrayList!!.size
                for (i in 0 until arrayListSize) {
                    // Inserting at i equals appending, because the local list grows by exactly one
                    // item per iteration.
                    isbikeArrayList.add(i, IsbikeLayerModel(TrafficMapApi.isbikeStationArrayList!![i]))
                    val xCoordStr = removeSpecialCharacters(isbikeArrayList[i].isbikeXCoordinate)
                    val xCoordDou = xCoordStr.toDouble()
                    val yCoordStr = removeSpecialCharacters(isbikeArrayList[i].isbikeYCoordinate)
                    val yCoordDou = yCoordStr.toDouble()
                    // Point takes x as longitude and y as latitude in WGS 84 (wkid 4326). The
                    // pharmacy loop makes this order explicit with Lon and Lat.
                    val point = Point(xCoordDou, yCoordDou, SpatialReference.create(4326))

                    // Each marker gets a fresh map, so attribute values never carry over from one
                    // station to the next.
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
                    // These coordinates are parsed as they arrive, without the trailing-character
                    // cleanup used for isbike and junction values.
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
                for (i in 0 until arrayListSize-1) {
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
        // Only a trailing run of '.', '*', '(', ')' or whitespace is stripped, so "28.97 )"
        // becomes "28.97" and "41.0.*" becomes "41.0". Leading and inner characters stay as they
        // are.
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
        try {
            // When the network is unavailable, no pharmacy markers are requested or drawn; the
            // only effect is a log line.
            if(UtilAPI().isNetworkAvailable(requireContext())) {
                // getting marker icon
                val markerIcon = ContextCompat.getDrawable(requireContext(), R.drawable.marker_pharmacy) as BitmapDrawable

                // pharmacy locations
                val pharmacyArrayList = ArrayList<PharmacyLayerModel>()

                // setting marker icon
                val pictureMarkerSymbol = PictureMarkerSymbol.createAsync(markerIcon).get()
                pictureMarkerSymbol.leaderOffsetY = (markerIcon.bitmap.height / 4).toFloat()
                pictureMarkerSymbol.offsetY = (markerIcon.bitmap.height / 4).toFloat()

                // The non-null assertion throws when no view model is set, and the catch below
                // swallows it. The observer reads TrafficMapApi.pharmacyArrayList, not the emitted
                // value.
                pharmacyViewModel!!.getAllPharmacy(requireContext())
                // The observer is bound to the activity's lifecycle, not the fragment's. It runs
                // after this try block has returned, so errors inside it are not caught here.
                pharmacyViewModel!!.getArrayOfAramaListModel()?.observe(requireActivity()) {
                    if (TrafficMapApi.pharmacyArrayList != null) {
                        val arrayListSize = TrafficMapApi.pharmacyArrayList!!.size
                        // This range covers 0 to size-1, the same as "until size". An empty list
                        // adds nothing.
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
            // boolGraphic being true is taken to mean selectedGraphic is set. The !! throws if the
            // two disagree.
            if(MapViewTouchListener.boolGraphic){
                // GRAPHIC İŞARETLENMİŞ İSE İŞARETLEME İPTAL EDİLİR
                MapViewTouchListener.selectedGraphic!!.isSelected = false
                MapViewTouchListener.boolGraphic = false
            }
            // This needs an attached fragment; with no context, the cast throws.
            val manager = (context as FragmentActivity).supportFragmentManager
            val transaction = manager.beginTransaction()
            transaction.remove(MapViewTouchListener.mFragment!!) // REMOVE
            // The reference is cleared before the commit, which runs asynchronously. A repeat call
            // therefore sees null and does nothing instead of removing the same fragment twice.
            MapViewTouchListener.mFragment = null
            // Once the detail view is removed, the bottom navigation is shown again.
            transaction.commit()
            (context as Activity).findViewById<BottomNavigationView>(R.id.bottomNavigation).visibility = View.VISIBLE
        }
    }

    // ALL PANEL GONE
    fun allPanelGone() {
        // Hides the sliding layer panel, the top frame and the send-notification image, then
        // restores main screen accessibility.
        val binding = getBinding()
        binding.slidingLayerPanelMap.root.visibility = View.GONE
        binding.frameLayerTop.visibility = View.GONE
        binding.imageviewSendNot.visibility = View.GONE
        enableMainScreenAccessibility()
    }
}
