package tr.gov.dorvonia.trafficapi.camera.dto

open class CameraLayerDTO(
    var ID: Int = 0,
    var Name: String = "",
    var XCoord: String = "",
    var YCoord: String = "",
    var VideoURL: String = "",
    var GroupId: String = "",
    var Favourite: Int = 0
)
