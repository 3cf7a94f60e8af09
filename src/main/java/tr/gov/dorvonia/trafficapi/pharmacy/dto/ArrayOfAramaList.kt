/*
 * Simple XML mapping that tolerates unknown elements.
 */
package tr.gov.dorvonia.trafficapi.pharmacy.dto

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * The pharmacy list inside PharmacyFormatXMLDTO.
 */
@Root(name = "ArrayOfAramaList", strict = false)
class ArrayOfAramaList {
    /**
     * inline reads the AramaList children directly; required = false leaves the list null when
     * none are present.
     */
    @field:ElementList(entry = "AramaList", inline = true, required = false)
    var aramaList: List<PharmacyDTO>? = null
}
