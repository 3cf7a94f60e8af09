/*
 * Has the same fields as IsbikeLayerDTO but no defaults, so Kotlin callers must supply every
 * property at construction. favourite likewise reads the "Favourite" key, and lat and lon stay
 * strings.
 */
package tr.gov.dorvonia.trafficapi.isbike.dto

import com.google.gson.annotations.SerializedName

class IsbikeServiceDetailModel (var guid: Int,
                                   var istasyon_no: Int,
                                   var adi: String,
                                   var aktif: Int,
                                   var bos: Int,
                                   var dolu: Int,
                                   var lat: String,
                                   var lon: String,
                                   var sonBaglanti: String,
                                   var mesafe: Double,
                                @SerializedName("Favourite") var favourite: Int)
