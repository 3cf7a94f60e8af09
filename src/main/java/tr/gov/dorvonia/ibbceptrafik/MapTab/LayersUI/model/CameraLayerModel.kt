/*
 * Represents one traffic camera on the camera layer. The DTO is kept beside copies of its fields,
 * so a change written to the DTO does not show in cameraFavourite or in the other copies.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model

import tr.gov.dorvonia.trafficapi.camera.dto.CameraLayerDTO

class CameraLayerModel(cameraLayerDTO: CameraLayerDTO) {
    // Kept for favourite updates; the fields below are copied once.
    var cameraLayerDTO = cameraLayerDTO

    var cameraId: Int = cameraLayerDTO.ID
    var cameraName: String = cameraLayerDTO.name
    var xCoordinate: String = cameraLayerDTO.XCoord
    var yCoordinate: String = cameraLayerDTO.YCoord
    var videoUrl: String = cameraLayerDTO.VideoURL
    var cameraFavourite: Int = cameraLayerDTO.favourite
}
