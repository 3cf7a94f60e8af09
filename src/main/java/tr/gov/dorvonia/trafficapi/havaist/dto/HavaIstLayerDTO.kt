/*
 * Gson-mapped station record whose capitalized JSON keys feed these fields; defaults allow
 * no-argument construction and coordinates remain strings.
 */
package tr.gov.dorvonia.trafficapi.havaist.dto

import com.google.gson.annotations.SerializedName

open class HavaIstLayerDTO (@SerializedName("StationNo") var stationNo : Int = 0,
                            @SerializedName("StationName") var stationName : String = "",
                            @SerializedName("Xcoord") var xcoord : String = "",
                            @SerializedName("Ycoord") var ycoord : String = "")
