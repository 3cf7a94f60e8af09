package tr.gov.dorvonia.trafficapi.havaist.dto

/**
 * Every field has a default, so a no-argument constructor exists.
 */
open class HavaIstLayerDTO (var StationNo : Int = 0,
                            var StationName : String = "",
                            var Xcoord : String = "",
                            var Ycoord : String = "")
