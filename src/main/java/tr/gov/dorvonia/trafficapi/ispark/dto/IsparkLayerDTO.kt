/*
 * Describes one parking lot as drawn on the map layer, with Gson mapping the JSON key "Favourite"
 * onto the favourite field.
 */
package tr.gov.dorvonia.trafficapi.ispark.dto

import com.google.gson.annotations.SerializedName

open class IsparkLayerDTO(
        var parkID: Int = 0,
        var parkName: String = "",
        var lat: String,
        var lng: String,
        var capacity: Int = 0,
        var emptyCapacity: Int = 0,
        var workHours: String = "",
        var parkType: String = "",
        var freeTime: Int = 0,
        var district: String = "",
        var isOpen: Int = 0,
        @SerializedName("Favourite") var favourite: Int = 0)
