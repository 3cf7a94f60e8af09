package tr.gov.dorvonia.trafficapi.pharmacy.dto

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * XML answer of the pharmacy service: ArrayOfAramaList holds one AramaList element per pharmacy.
 */
@Root(name = "EczaneGetirResult", strict = false)
class PharmacyFormatXMLDTO {
    @field:Element(name = "ArrayOfAramaList", required = false)
    var ArrayOfAramaList: ArrayOfAramaList? = null
}
