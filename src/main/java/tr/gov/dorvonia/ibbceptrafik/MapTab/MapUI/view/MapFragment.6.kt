package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.AdapterView
import androidx.core.view.get
import androidx.fragment.app.Fragment
import com.nordatec.atutilapi.SharedPreferencesRepository
import tr.gov.dorvonia.atmapapi.MapAPI
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.LayersModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.view.LayersAdapter
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel.MapViewModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.WeatherUI.view.WeatherActivity
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.databinding.FragmentMapBinding

// This file is an excerpt of the MapFragment class: it holds the click and selection
// handlers for the map's notification, weather, zoom, layer grid and map type controls.
// The members it uses from the rest of the class are:
//   fun getBinding(): FragmentMapBinding
//   fun getGraphicsOverlayIspark(): GraphicsOverlay
//   fun getGraphicsOverlayHavaIstStation(): GraphicsOverlay
//   fun getGraphicsOverlaySignalizedJunction(): GraphicsOverlay
//   fun getGraphicsOverlayChargingStation(): GraphicsOverlay
//   fun getGraphicsOverlayIsbikeStation(): GraphicsOverlay
//   fun getGraphicsOverlayPharmacy(): GraphicsOverlay
//   private fun getLayerIndex(layerName: String): Int
//   private fun selectGraphicsOverlay(layerName: String): GraphicsOverlay
//   fun detailFragmentGone()
//   fun allPanelGone()
//   private fun openNotificationFragment()
//   fun enableMainScreenAccessibility()
class MapFragment : Fragment() {

    lateinit var binding: FragmentMapBinding
    private var mapViewModel: MapViewModel? = null
    private var myLayers: ArrayList<LayersModel>? = null
    private var myMapType: ArrayList<LayersModel>? = null

    private fun imageviewNotificationClick() {
        binding.imageviewNotifications.setOnClickListener {
            // Any exception while switching panels or opening the notification fragment is only
            // logged. Visibility changes made before the failure stay in place.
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

    private fun imageviewWeatherClick() {
        binding.textviewWeatherValue.setOnClickListener {
            val intent = Intent(activity, WeatherActivity::class.java)
            startActivity(intent)
            // The panels are hidden after the weather activity is started, so the map returns with
            // no panel open.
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

    private fun gridViewLayerClick() {
        // The list is rebuilt on each call, so the flags are restored from the overlays' current
        // visibility. Without this, layers already on the map would show as off in the grid.
        myLayers = mapViewModel!!.getLayers(requireContext())

        if (graphicsOverlayIspark.isVisible)
        {
            // getLayerIndex returns -1 when the name is not in the list. The check prevents an
            // out-of-range index on the next line.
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

        binding.slidingLayerPanelMap.gridviewLayers.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                binding.slidingLayerPanelMap.root.visibility = View.GONE
                // The panel closes on every tap, so one tap changes exactly one layer.
                enableMainScreenAccessibility()

                // The boolSelected flag decides whether a tap turns the layer on or off. Each
                // branch sets the cell's background, its tag and the flag together so the three
                // stay in step.
                if (!myLayers!![position].boolSelected) {

                    // gridviewLayers[position] is the child view at that index. It matches the
                    // tapped item only while the grid shows its items from the first one.
                    binding.slidingLayerPanelMap.gridviewLayers[position].setBackgroundResource(myLayers!![position].layerSelectionIconUrl)
                    binding.slidingLayerPanelMap.gridviewLayers[position].tag = myLayers!![position].layerSelectionIconUrl
                    myLayers!![position].boolSelected = true

                    // A map scale above 120000 means the view is zoomed out beyond 1:120000, so
                    // turning a layer on zooms in to that scale. Views already closer keep their
                    // scale, and turning a layer off never changes the scale.
                    if (binding.mapMobileTraffic.mapScale > 120000) {
                        binding.mapMobileTraffic.setViewpointScaleAsync(120000.0)
                    }

                    // Positions 0 to 5 switch the overlay found by the layer's name. A higher
                    // position only flips the flag and the icon, and no overlay changes.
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

    private fun gridViewMapTypeClick() {
        binding.slidingLayerPanelMap.gridviewMapType.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                binding.slidingLayerPanelMap.root.visibility = View.GONE
                enableMainScreenAccessibility()

                // getOrNull makes a tap do nothing beyond closing the panel when myMapType is null
                // or the position is past its end.
                myMapType?.getOrNull(position)?.also { selectedMapType ->
                    myMapType?.forEachIndexed { index, layer ->
                        layer.boolSelected = false
                        binding.slidingLayerPanelMap.gridviewMapType[index].setBackgroundResource(layer.layerIconUrl)
                    }

                    selectedMapType.boolSelected = true
                    binding.slidingLayerPanelMap.gridviewMapType[position].setBackgroundResource(selectedMapType.layerSelectionIconUrl)

                    selectedMapType.boolSelected

                    // Layer names are compared with string resources resolved at tap time. A name
                    // matching none of them falls back to the default map with 0.
                    when (selectedMapType.layerName) {
                        getString(R.string.defaultMap) -> {
                            // The number passed to loadMap is the same number saved under "map"
                            // and "mapSitutation", so the stored value always names the type that
                            // was loaded.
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
}
