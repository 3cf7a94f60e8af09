/*
 * Describes one map layer, copied from its DTO; boolSelected is mutable, so toggling it here
 * leaves the DTO's flag unchanged.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model

import tr.gov.dorvonia.atmapapi.dto.LayersDTO

class LayersModel(layersDTO: LayersDTO) {
    var layerName: String = layersDTO.LayerName
    // drawable resource ids
    var layerIconUrl: Int = layersDTO.LayerIconUrl
    var layerSelectionIconUrl: Int = layersDTO.LayerSelectionIconUrl
    var boolSelected: Boolean = layersDTO.boolSelected
}
