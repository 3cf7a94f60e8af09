/*
 * Flat station record in which unannotated fields use their own names as JSON keys under Gson's
 * default naming, while favourite reads the capitalized "Favourite" key. Every field has a default
 * so it can be built empty; lat and lon stay strings.
 */
package tr.gov.dorvonia.trafficapi.isbike.dto

import com.google.gson.annotations.SerializedName

open class IsbikeLayerDTO (var guid : Int = 0,
                           var istasyon_no : Int = 0,
                           var adi : String = "",
                           var aktif : Int = 0,
                           var bos : Int = 0,
                           var dolu : Int = 0,
                           var lat : String = "",
                           var lon : String = "",
                           var sonBaglanti : String = "",
                           var mesafe : Double = 0.0,
                           @SerializedName("Favourite") var favourite : Int = 0,
                           )
