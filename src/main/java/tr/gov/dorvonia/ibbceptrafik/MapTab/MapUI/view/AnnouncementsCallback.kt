/*
 * Retrofit callback that turns a fetched list of announcements into map markers on the fragment's
 * announcement graphics overlay. For each item with a non-empty coordinate string, it picks a
 * drawable by the numeric type and parses the coordinate into a WGS 84 point. It then builds a
 * picture marker symbol and passes the overlay, symbol, point and an attribute map to
 * MapAPI.addLayer. Items are appended to the list given to the constructor, so the caller sees
 * them afterwards. Request failures are ignored, and any exception while building markers is
 * logged and ends the loop.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.util.Log

import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol
import com.nordatec.atutilapi.UtilAPI

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import tr.gov.dorvonia.atmapapi.MapAPI
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.trafficapi.announcements.dto.AnnouncementsDTO

/**
 * announcementsArrayList receives every item of a successful response, and fragment supplies the
 * context, the map view and the overlay the markers go on.
 */
class AnnouncementsCallback(
    private val announcementsArrayList: ArrayList<AnnouncementsDTO>?,
    private val fragment: MapFragment
) : Callback<ArrayList<AnnouncementsDTO>> {

    /**
     * Does nothing unless the response is successful; a null body or a null list throws on the !!
     * and ends up in the catch below.
     */
    override fun onResponse(call: Call<ArrayList<AnnouncementsDTO>>, response: Response<ArrayList<AnnouncementsDTO>>) {
        try {
            if (response.isSuccessful) {
                for (i in response.body()!!.indices) {
                    // The item is appended and then read back by index i, so the list is expected
                    // to start empty for index i to match the item just added.
                    announcementsArrayList!!.add(response.body()!![i])
                    // Items whose coordinate string is empty get no marker but still remain in the
                    // list.
                    if (announcementsArrayList.get(i).koordinat != "") {
                        // Clears the overlay of the map view held in the binding, once for each
                        // item that gets a marker.
                        fragment.binding.mapMobileTraffic.overlay.clear()
                        // Marker icon by announcement type; unknown types use the type-16 icon
                        val annotationBitMap = when (announcementsArrayList[i].tipi) {
                            16 -> UtilAPI().getBitmapFromVectorDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_announcement16
                                )
                            17 -> UtilAPI().getBitmapFromVectorDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_announcement17
                                )
                            18 -> UtilAPI().getBitmapFromVectorDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_announcement18
                                )
                            20 -> UtilAPI().getBitmapFromVectorDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_announcement20
                                )
                            21 -> UtilAPI().getBitmapFromVectorDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_announcement21
                                )
                            23 -> UtilAPI().getBitmapFromVectorDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_announcement23
                                )
                            24 -> UtilAPI().getBitmapFromVectorDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_announcement24
                                )
                            26 -> UtilAPI().getBitmapFromVectorDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_announcement26
                                )
                            30 -> UtilAPI().getBitmapFromVectorDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_announcement30
                                )
                            31 -> UtilAPI().getBitmapFromVectorDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_announcement31
                                )
                            32 -> UtilAPI().getBitmapFromVectorDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_announcement32
                                )
                            33 -> UtilAPI().getBitmapFromVectorDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_announcement33
                                )
                            34 -> UtilAPI().getBitmapFromVectorDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_announcement34
                                )
                            35 -> UtilAPI().getBitmapFromVectorDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_announcement35
                                )
                            36 -> UtilAPI().getBitmapFromVectorDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_announcement36
                                )
                            37 -> UtilAPI().getBitmapFromVectorDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_announcement37
                                )
                            38 -> UtilAPI().getBitmapFromVectorDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_announcement38
                                )
                            39 -> UtilAPI().getBitmapFromVectorDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_announcement39
                                )
                            40 -> UtilAPI().getBitmapFromVectorDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_announcement40
                                )
                            else -> UtilAPI().getBitmapFromVectorDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_announcement16
                                )
                        }
                        // The bitmap is converted to a drawable, which is the form passed to
                        // PictureMarkerSymbol.createAsync below.
                        var bitmapDrawableAnnotation = UtilAPI().bitmapToDrawable(
                            fragment.requireContext(),
                            annotationBitMap
                        )
                        // A coordinate without a comma cannot give two parts, so it is replaced by
                        // the fixed fallback pair; the empty case is already excluded by the check
                        // above.
                        if (announcementsArrayList[i].koordinat == null || announcementsArrayList[i].koordinat== "" || !announcementsArrayList[i].koordinat.contains(",")) {
                            announcementsArrayList[i].koordinat = "41.066801,28.906961"
                        }
                        // Part 0 is taken as latitude and part 1 as longitude; fewer than two
                        // parts makes the index throw into the catch.
                        var coordinateParts = UtilAPI().splitComma(announcementsArrayList!![i].koordinat)
                        var longitudeString = coordinateParts[1]
                        var latitudeString = coordinateParts[0]
                        if (longitudeString == null || longitudeString == "" || longitudeString == " ") {
                            longitudeString = "28.906961"
                        }
                        if (latitudeString == null || latitudeString == "" || latitudeString == " ") {
                            latitudeString = "41.066801"
                        }
                        // ArcGIS points take x first, so longitude goes before latitude, and
                        // spatial reference 4326 is WGS 84; parts "41.01" and "28.97" give x =
                        // 28.97, y = 41.01.
                        var mapPoint  =  Point(
                            longitudeString.toDouble(),
                            latitudeString.toDouble(),
                            SpatialReference.create(4326)
                        )
                        // get() waits on the future for the asynchronously created symbol before
                        // the marker can be added.
                        var symbol = PictureMarkerSymbol.createAsync(
                            bitmapDrawableAnnotation
                        ).get()
                        // Sets the announcement overlay visible again for every marker added.
                        fragment.graphicsOverlayAnnouncements.isVisible = true
                        // The attributes are stored with the graphic, so each announcement's id,
                        // texts, priority, time difference, type and link can be read back later
                        // under these keys.
                        val attributes: MutableMap<String, Any> = HashMap()
                        attributes["announcementsId"] = announcementsArrayList[i].id
                        attributes["announcementsDescription"] = announcementsArrayList[i].metin
                        attributes["announcementsDescriptionEnglish"] =
                            announcementsArrayList[i].metinIng
                        attributes["announcementsPriority"] = announcementsArrayList[i].oncelik
                        attributes["announcementsTimeDiff"] = announcementsArrayList[i].timeDiff
                        attributes["announcementsType"] = announcementsArrayList[i].tipi
                        attributes["announcementsLink"] = announcementsArrayList[i].link
                        MapAPI().addLayer(
                            fragment.graphicsOverlayAnnouncements,
                            symbol,
                            mapPoint,
                            attributes
                        )
                    }
                }
            }
        }catch (e:Exception){
            // Any exception stops the loop, and markers already added stay on the overlay; only a
            // debug log is written.
            Log.d("Error", "Announcments error")
        }
    }


    /**
     * Network or conversion failures are ignored, so no markers are added and the user is not
     * told.
     */
    override fun onFailure(call: Call<ArrayList<AnnouncementsDTO>>, t: Throwable) {
    }
}
