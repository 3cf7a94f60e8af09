package tr.gov.dorvonia.trafficapi.pharmacy.dto

/**
 * Every field is a String, LAT, LON and MESAFE included, so callers must parse numbers themselves.
 */
class PharmacyDTO(
    var ADI:String = "",
    var ADRES:String = "",
    var ILCEADI:String = "",
    var ILCEID:String = "",
    var LAT:String = "",
    var LON:String = "",
    var MESAFE:String = "",
    var TELEFON:String = ""
)
