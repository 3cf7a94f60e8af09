package tr.gov.dorvonia.trafficapi.camera.dto

/**
 * The latest pictures of one camera; an empty string marks a missing picture.
 */
class CameraPicturesDTO(
    var Image1: String = "",
    var Image2: String = "",
    var Image3: String = ""
)
