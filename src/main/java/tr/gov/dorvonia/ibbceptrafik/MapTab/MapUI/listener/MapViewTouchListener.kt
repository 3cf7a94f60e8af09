/*
 * Turns a confirmed single tap on the ArcGIS map into a detail panel for the graphic that was hit,
 * or closes the panel when nothing was hit. onSingleTapConfirmed asks the map view to identify
 * graphics near the tap and checks the first graphic's attributes in a fixed key order to decide
 * its kind. It then routes the graphic through myOpenFragmentCamera or openFragment to one of the
 * open* methods, which build an arguments Bundle and hand the new fragment to showFragment.
 * Selection state (boolGraphic, selectedGraphic, mFragment) lives in the companion object, so
 * every listener instance shares it. showFragment puts mFragment into the container frame_layer
 * and hides the bottom navigation; hideFragment removes it and shows the navigation again.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.listener

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult
import com.esri.arcgisruntime.mapping.view.MapView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nordatec.atutilapi.UtilAPI

import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.constant.MapConstant
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view.AnnouncementsDetailFragment
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view.CameraDetailFragment
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view.ChargingStationFragment
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view.HavaIstFragment
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view.IsbikeDetailFragment
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view.IsparkDetailFragment
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view.MapFragment
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view.PharmacyFragment
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view.SignalizedJunctionDetailFragment
import tr.gov.dorvonia.ibbceptrafik.R

/**
 * Extends the ArcGIS default touch listener, so pans, zooms and other gestures keep their default
 * handling. frame_layer is the container id that showFragment fills, and mapFragment, when given,
 * is the screen whose buttons and panels this listener hides.
 */
class MapViewTouchListener(context: Context?, mapView: MapView?, view: View, frame_layer: Int, mapFragment: MapFragment? = null) : DefaultMapViewOnTouchListener(context, mapView) {

    var mapPoint: Point? = null

    /**
     * Pixel position of the most recent tap, overwritten on each confirmed tap.
     */
    var screenPoint: android.graphics.Point? = null

    var myView: View? = view
    /**
     * Must be a FragmentActivity at runtime, because showFragment and hideFragment cast it to
     * reach the fragment manager and the bottom navigation view.
     */
    var mContext: Context? = context

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {

        // Rounds the event's float coordinates, so a tap at x=120.6, y=45.4 becomes the screen
        // point (121, 45).
        screenPoint = android.graphics.Point(
            Math.round(e.x),
            Math.round(e.y)
        )

        // Searches all graphics overlays within a tolerance of 20 around the tap. false asks for
        // graphics rather than popups only, and 6 caps the results per overlay. The call is
        // asynchronous, so the result is read in the done listener below.
        val future = mMapView.identifyGraphicsOverlaysAsync(screenPoint, 20.0, false, 6)

        // Runs once identification finishes. Any exception from get() or from the routing below is
        // caught and printed, so a failed identify changes nothing on screen.
        future.addDoneListener {
            try {

                // Holds one entry per overlay that had hits, so an empty list means the tap hit no
                // graphic at all.
                var GraphicResultCheck = future.get() as List<IdentifyGraphicsOverlayResult>
                if (GraphicResultCheck.size > 0) {
                    // Clears the previous highlight before a new graphic is chosen; boolGraphic
                    // guards the !! on selectedGraphic.
                    if (MapViewTouchListener.boolGraphic) {
                        MapViewTouchListener.selectedGraphic!!.isSelected = false
                        MapViewTouchListener.boolGraphic = false
                    }

                    // Only the first graphic of the first overlay result decides the kind, and the
                    // keys are tested in this order, so a graphic that carries both cameraId and
                    // isparkId is treated as a camera. A first result with an empty graphics list
                    // throws here, and the catch below absorbs it.
                    if (GraphicResultCheck[0].graphics[0].attributes["cameraId"] != null) {

                        // Cameras are the one kind that collects every graphic hit in the first
                        // overlay, so overlapping camera points reach the panel together. The list
                        // is kept in the shared companion field.
                        myCameraList = ArrayList<Graphic>()

                        for (i in 0 until GraphicResultCheck[0].graphics.size) {
                            myCameraList!!.add(GraphicResultCheck[0].graphics[i])
                        }

                        // Camera, isparkId and isbikeGuid hits open only when the network is
                        // available and show a popup otherwise; the other kinds open without this
                        // check.
                        if (UtilAPI().isNetworkAvailable(mContext!!)) {
                            myOpenFragmentCamera(myCameraList!!, GraphicResultCheck[0].graphics[0])

                        } else {
                            UtilAPI().informationPopUp(mContext!!, mContext!!.getString(R.string.pleaseCheckYourInternetConnection))
                        }

                    } else if (GraphicResultCheck[0].graphics[0].attributes["isparkId"] != null) {

                        if (UtilAPI().isNetworkAvailable(mContext!!)) {
                            openFragment(GraphicResultCheck[0].graphics[0].attributes, GraphicResultCheck[0].graphics[0])
                        } else {
                            UtilAPI().informationPopUp(mContext!!, mContext!!.getString(R.string.pleaseCheckYourInternetConnection))
                        }


                    } else if (GraphicResultCheck[0].graphics[0].attributes["isbikeGuid"] != null) {
                        if (UtilAPI().isNetworkAvailable(mContext!!)) {
                            openFragment(GraphicResultCheck[0].graphics[0].attributes, GraphicResultCheck[0].graphics[0])
                        } else {
                            UtilAPI().informationPopUp(mContext!!, mContext!!.getString(R.string.pleaseCheckYourInternetConnection))
                        }


                    } else if (GraphicResultCheck[0].graphics[0].attributes["signalizedJunctionId"] != null) {

                        openFragment(GraphicResultCheck[0].graphics[0].attributes, GraphicResultCheck[0].graphics[0])

                    } else if (GraphicResultCheck[0].graphics[0].attributes["havaIstId"] != null) {

                        openFragment(GraphicResultCheck[0].graphics[0].attributes, GraphicResultCheck[0].graphics[0])

                    } else if (GraphicResultCheck[0].graphics[0].attributes["chargingStationNo"] != null) {

                        openFragment(GraphicResultCheck[0].graphics[0].attributes, GraphicResultCheck[0].graphics[0])

                    } else if (GraphicResultCheck[0].graphics[0].attributes["announcementsId"] != null) {

                        openFragment(GraphicResultCheck[0].graphics[0].attributes, GraphicResultCheck[0].graphics[0])

                    } else if (GraphicResultCheck[0].graphics[0].attributes["pharmacyName"] != null) {
                        // A pharmacyName whose string form is empty opens nothing, although the
                        // earlier highlight has already been cleared above.
                        if (!GraphicResultCheck[0].graphics[0].attributes["pharmacyName"].toString().equals("")) {
                            openFragment(GraphicResultCheck[0].graphics[0].attributes, GraphicResultCheck[0].graphics[0])
                        }
                    }

                } else {
                    // A tap on empty map: when no detail fragment is open, the map fragment's
                    // buttons are hidden. In every case the highlight is dropped and hideFragment
                    // closes any open panel.
                    if (mFragment == null) {
                        mapFragment?.allButtonGone()

                    }
                    if (selectedGraphic != null) {
                        selectedGraphic!!.isSelected = false
                        boolGraphic = false
                    }
                    hideFragment()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Returned right away, before identification completes, so the return value does not
        // depend on whether a graphic was hit.
        return super.onSingleTapConfirmed(e)

    }

    /**
     * Highlights the tapped camera graphic and opens the camera panel for the whole hit list. It
     * does not clear an earlier highlight itself; onSingleTapConfirmed does that before calling
     * it.
     */
    public fun myOpenFragmentCamera(cameraList: ArrayList<Graphic>, graphic: Graphic) {
        selectedGraphic = graphic
        selectedGraphic!!.isSelected = true
        boolGraphic = true
        openCameraFragmentWithGraphic(cameraList)
    }

    /**
     * Moves the highlight to graphic and then picks a panel by the same key order as
     * onSingleTapConfirmed. The highlight is set before the kind is checked, so a map with none of
     * the keys, or an empty pharmacyName, leaves the graphic selected with no panel. A cameraId
     * map goes to openCameraFragment here, not to the camera-list path.
     */
    public fun openFragment(myData: Map<String, Any>, graphic: Graphic) {
        if (boolGraphic) {
            selectedGraphic!!.isSelected = false
            boolGraphic = false
        }
        selectedGraphic = graphic
        selectedGraphic!!.isSelected = true
        boolGraphic = true
        if (myData.get("cameraId") != null) {
            openCameraFragment(myData)
        } else if (myData.get("isparkId") != null) {
            openIsparkFragment(myData)
        } else if (myData.get("isbikeGuid") != null) {
            openIsbikeFragment(myData)
        } else if (myData.get("signalizedJunctionId") != null) {
            openSignalizedJunctionFragment(myData)
        } else if (myData.get("havaIstId") != null) {
            openHavaIstFragment(myData)
        } else if (myData.get("chargingStationNo") != null) {
            openChargingStationFragment(myData)
        } else if (myData.get("announcementsId") != null) {
            openAnnouncementsFragment(myData)
        } else if (myData.get("pharmacyName") != null) {
            if (!myData.get("pharmacyName").toString().equals("")) {
                openPharmacyFragment(myData)
            }

        }
    }


    /**
     * Resource id of the container that showFragment replaces with mFragment; it must be non-null
     * when showFragment runs.
     */
    public var m_frame_layer: Int? = frame_layer
    public var mapFragment: MapFragment? = mapFragment

    /**
     * Closes the open detail panel, if any. It drops the highlight, removes mFragment, clears it
     * and restores the bottom navigation. The sliding panel of mapFragment is hidden even when no
     * fragment was open. Any failure, such as a null mapFragment, is logged and ignored.
     */
    fun hideFragment() {
        try {
            if (mFragment != null) {
                if (boolGraphic) {
                    selectedGraphic!!.isSelected = false
                    boolGraphic = false
                }
                (mContext as FragmentActivity).supportFragmentManager.beginTransaction()
                    .remove(mFragment!!).commit()
                // Cleared after the remove, so the mFragment check in onSingleTapConfirmed sees
                // that no panel is open.
                mFragment = null
                (mContext as Activity).findViewById<BottomNavigationView>(R.id.bottomNavigation).visibility = View.VISIBLE

            }
            mapFragment!!.binding.slidingLayerPanelMap.root.visibility = View.GONE
        } catch (e: Exception) {
            Log.d("Error - ", "Something went wrong")
        }
    }

    /**
     * Uses replace, so a detail fragment already in the container is swapped out rather than
     * stacked. It requires m_frame_layer and mFragment to be set and has no catch of its own, so
     * failures fall to the callers' try blocks.
     */
    fun showFragment() {
        (mContext as FragmentActivity).supportFragmentManager.beginTransaction()
            .replace(m_frame_layer!!, mFragment!!).commit()
        (mContext as Activity).findViewById<BottomNavigationView>(R.id.bottomNavigation).visibility = View.GONE
        mapFragment?.allPanelGone()
    }

    /**
     * Shared by all listener instances, so a graphic selected through one listener can be
     * deselected by another.
     */
    companion object {
        /**
         * True only while selectedGraphic holds a highlighted graphic. Most deselect steps check
         * this flag before using selectedGraphic!!.
         */
        public var boolGraphic: Boolean = false
        public var selectedGraphic: Graphic? = null

        public var announcementsDetailFragment = AnnouncementsDetailFragment()
        public var cameraDetailFragment: CameraDetailFragment? = null
        public var isparkDetailFragment: IsparkDetailFragment? = null
        public var isbikeDetailFragment: IsbikeDetailFragment? = null
        public var signalizedJunctionDetailFragment: SignalizedJunctionDetailFragment? = null
        public var havaIstFragment: HavaIstFragment? = null
        public var chargingStationFragment: ChargingStationFragment? = null
        public var pharmacyFragment: PharmacyFragment? = null

        /**
         * Camera graphics from the latest camera tap, rebuilt on each camera hit.
         */
        public var myCameraList: ArrayList<Graphic>? = null

        /**
         * The detail fragment now shown, or null when none is; onSingleTapConfirmed and
         * hideFragment use non-null to tell that a panel is open.
         */
        public var mFragment: Fragment? = null
    }

    /**
     * Shares the camera list through the global MapConstant.cameraList rather than fragment
     * arguments, and assigns it before showFragment runs. A failure shows a long toast instead of
     * the panel.
     */
    fun openCameraFragmentWithGraphic(cameraList: ArrayList<Graphic>) {

        try {
            cameraDetailFragment = CameraDetailFragment()
            MapConstant.cameraList = cameraList
            mFragment = cameraDetailFragment
            showFragment()
        } catch (e: Exception) {
            Log.d("Error", "Camera Error")
            Toast.makeText(
                mContext!!,
                mContext!!.getString(R.string.anErrorOccurredWhileInstallingTheCameraPoint),
                Toast.LENGTH_LONG
            ).show()

        }
    }

    private fun openCameraFragment(myData: Map<String, Any>) {

        cameraDetailFragment = CameraDetailFragment()
        mFragment = cameraDetailFragment


        // Arguments are set once the fragment has reached the resumed state
        (mFragment as CameraDetailFragment).lifecycleScope.launchWhenResumed {

            try {

                var bundle = Bundle()
                // cameraId must be boxed as an Int, and the coordinates as numeric strings; for
                // example "28.97" is stored as the double 28.97. Any other type throws
                // ClassCastException or NumberFormatException, which ends in the camera error
                // toast.
                bundle.putInt("cameraId", myData.get("cameraId") as Int)

                // The coordinates are optional: the bundle gets them only when both are present,
                // and never just one.
                if (myData.get("xCoordinate") != null && myData.get("yCoordinate") != null) {
                    bundle.putDouble("xCoordinate", (myData.get("xCoordinate") as String).toDouble())
                    bundle.putDouble("yCoordinate", (myData.get("yCoordinate") as String).toDouble())
                }

                (mFragment as CameraDetailFragment).arguments = bundle

                showFragment()
            } catch (e: Exception) {
                Toast.makeText(
                    mContext,
                    mContext!!.getString(R.string.anErrorOccurredWhileInstallingTheCameraPoint),
                    Toast.LENGTH_LONG
                ).show()
            }
        }


    }

    private fun openIsparkFragment(myData: Map<String, Any>) {
        try {
            isparkDetailFragment = IsparkDetailFragment()
            mFragment = isparkDetailFragment
            var bundle = Bundle()
            // Expects isparkId boxed as an Int. Any other type fails the cast, and the ispark
            // error toast is shown instead of the panel.
            bundle.putInt("isparkId", myData.get("isparkId") as Int)
            (mFragment as IsparkDetailFragment).arguments = bundle
            showFragment()
        } catch (e: Exception) {
            Toast.makeText(
                mContext!!,
                mContext!!.getString(R.string.anErrorOccurredWhileInstallingTheIsparkPoint),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun openIsbikeFragment(myData: Map<String, Any>) {

        try {
            isbikeDetailFragment = IsbikeDetailFragment()
            mFragment = isbikeDetailFragment
            var bundle = Bundle()
            // Expects isbikeGuid boxed as an Int; otherwise the cast fails and the isbike error
            // toast is shown.
            bundle.putInt("isbikeGuid", myData.get("isbikeGuid") as Int)
            (mFragment as IsbikeDetailFragment).arguments = bundle
            showFragment()
        } catch (e: Exception) {
            Toast.makeText(
                mContext!!,
                mContext!!.getString(R.string.anErrorOccurredWhileInstallingTheIsbikePoint),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun openSignalizedJunctionFragment(myData: Map<String, Any>) {

        try {
            signalizedJunctionDetailFragment = SignalizedJunctionDetailFragment()
            mFragment = signalizedJunctionDetailFragment
            var bundle = Bundle()
            // All three attributes must be present with these types. A missing name or number
            // makes the as String cast fail on null, and the error is only logged.
            bundle.putInt("signalizedJunctionId", myData.get("signalizedJunctionId") as Int)
            bundle.putString("signalizedJunctionName", myData.get("signalizedJunctionName") as String)
            bundle.putString("signalizedJunctionNewNo", myData.get("signalizedJunctionNewNo") as String)
            (mFragment as SignalizedJunctionDetailFragment).arguments = bundle
            showFragment()
        } catch (e: Exception) {
            Log.d("Error - ", "SignalizedJunctionError")
        }


    }

    private fun openHavaIstFragment(myData: Map<String, Any>) {

        try {


            havaIstFragment = HavaIstFragment()
            mFragment = havaIstFragment
            var bundle = Bundle()
            // havaIstName must be a non-null String. A missing value or a wrong type is only
            // logged, and no panel is shown.
            bundle.putInt("havaIstId", myData.get("havaIstId") as Int)
            bundle.putString("havaIstName", myData.get("havaIstName") as String)
            (mFragment as HavaIstFragment).arguments = bundle
            showFragment()
        } catch (e: Exception) {
            Log.d("Error - ", "HavaIstError")
        }


    }

    private fun openChargingStationFragment(myData: Map<String, Any>) {


        try {
            chargingStationFragment = ChargingStationFragment()
            mFragment = chargingStationFragment
            var bundle = Bundle()
            // The number must be an Int and the three text attributes non-null Strings, or the
            // cast throws and the panel is skipped.
            bundle.putInt("chargingStationNo", myData.get("chargingStationNo") as Int)
            bundle.putString("chargingStationName", myData.get("chargingStationName") as String)
            bundle.putString("chargingStationModel", myData.get("chargingStationModel") as String)
            bundle.putString("chargingStationSocketInfo", myData.get("chargingStationSocketInfo") as String)
            (mFragment as ChargingStationFragment).arguments = bundle

            showFragment()
        } catch (e: Exception) {
            Log.d("Error - ", "ChargeStationError")
        }

    }

    private fun openPharmacyFragment(myData: Map<String, Any>) {

        try {
            pharmacyFragment = PharmacyFragment()
            mFragment = pharmacyFragment
            var bundle = Bundle()
            // Reached only for a non-empty pharmacyName. Address, county and phone must also be
            // non-null Strings, or the panel is not shown.
            bundle.putString("pharmacyName", myData.get("pharmacyName") as String)
            bundle.putString("pharmacyAddress", myData.get("pharmacyAddress") as String)
            bundle.putString("pharmacyCountyName", myData.get("pharmacyCountyName") as String)
            bundle.putString("pharmacyPhone", myData.get("pharmacyPhone") as String)
            (mFragment as PharmacyFragment).arguments = bundle

            showFragment()
        } catch (e: Exception) {
            Log.d("Error - ", "PharmacyError")
        }


    }

    private fun openAnnouncementsFragment(myData: Map<String, Any>) {

        try {
            announcementsDetailFragment = AnnouncementsDetailFragment()
            mFragment = AnnouncementsDetailFragment()
            var bundle = Bundle()
            // announcementsId must be boxed as a Long, unlike the Int ids of the other kinds,
            // while priority, time difference and type are Ints. A mismatch in any of the seven
            // attributes throws before showFragment is reached.
            bundle.putLong("announcementsId", myData.get("announcementsId") as Long)
            bundle.putString("announcementsDescription", myData.get("announcementsDescription") as String)
            bundle.putString("announcementsDescriptionEnglish", myData.get("announcementsDescriptionEnglish") as String)
            bundle.putInt("announcementsPriority", myData.get("announcementsPriority") as Int)
            bundle.putInt("announcementsTimeDiff", myData.get("announcementsTimeDiff") as Int)
            bundle.putInt("announcementsType", myData.get("announcementsType") as Int)
            bundle.putString("announcementsLink", myData.get("announcementsLink") as String)

            (mFragment as AnnouncementsDetailFragment).arguments = bundle
            showFragment()
        } catch (e: Exception) {
            Log.d("Error - ", "AnnouncementsError")
        }

    }
}
