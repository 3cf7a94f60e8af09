/*
 * Gson fills this holder from a JSON junction record, matching each field to its capitalised key.
 * Any key missing from the record leaves that field's zero or empty default in place.
 */
package tr.gov.dorvonia.trafficapi.signalizedjunction.dto

import com.google.gson.annotations.SerializedName

open class SignalizedJunctionDTO(

    @SerializedName("JunctionNo") var junctionNo: Int = 0,
    @SerializedName("JunctionName") var junctionName: String = "",
    @SerializedName("JunctionType") var junctionType: Int = 0,
    @SerializedName("XCoord") var xCoord: String = "",
    @SerializedName("YCoord") var yCoord: String = "",
    @SerializedName("JunctionNewNo") var junctionNewNo: String = "",
    @SerializedName("Favourite") var favourite: Int = 0

)
