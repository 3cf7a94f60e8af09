/*
 * Holds one selectable list entry: an id, a display name, normal and selected icon drawable
 * resource ids stored as Ints, a selection flag and a URL, of which only the flag must be passed
 * to the constructor.
 */
package tr.gov.dorvonia.atmapapi.dto

public open class LayersDTO {
    var Id = 0
    var LayerName = ""
    var LayerIconUrl = 0
    var boolSelected = false
    var LayerSelectionIconUrl = 0
    var LayerUrl = ""

    constructor(
        Id: Int = 0,
        LayerName: String = "",
        LayerIconUrl: Int = 0,
        LayerSelectionIconUrl: Int = 0,
        boolSelected: Boolean,
        LayerUrl: String = ""
    ) {
        this.Id = Id
        this.LayerName = LayerName
        this.LayerIconUrl = LayerIconUrl
        this.LayerSelectionIconUrl = LayerSelectionIconUrl
        this.boolSelected = boolSelected
        this.LayerUrl = LayerUrl
    }


}
