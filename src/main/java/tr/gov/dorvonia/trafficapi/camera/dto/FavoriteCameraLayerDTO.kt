package tr.gov.dorvonia.trafficapi.camera.dto

/**
 * A favourite camera as stored in the favourites database.
 */
class FavoriteCameraLayerDTO(var favori_ID: Int = 0,
                             var favori_Name: String = "")
