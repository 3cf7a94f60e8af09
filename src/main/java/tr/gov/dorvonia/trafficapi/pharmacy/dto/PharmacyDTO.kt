/*
 * Maps one pharmacy entry from an XML response for Simple XML. Every element is optional, so a
 * missing tag leaves its field as an empty string.
 */
package tr.gov.dorvonia.trafficapi.pharmacy.dto

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * With strict = false, the parser skips elements and attributes not declared here instead of
 * failing.
 */
@Root(name = "AramaList", strict = false)
class PharmacyDTO(
    @field:Element(name = "ADI", required = false) var ADI:String = "",
    @field:Element(name = "ADRES", required = false) var ADRES:String = "",
    @field:Element(name = "ILCEADI", required = false) var ILCEADI:String = "",
    @field:Element(name = "ILCEID", required = false) var ILCEID:String = "",
    @field:Element(name = "LAT", required = false) var LAT:String = "",
    @field:Element(name = "LON", required = false) var LON:String = "",
    @field:Element(name = "MESAFE", required = false) var MESAFE:String = "",
    @field:Element(name = "TELEFON", required = false) var TELEFON:String = ""
)
