package tr.gov.dorvonia.trafficapi.camera.dto

import com.google.gson.annotations.SerializedName

open class CameraLayerDTO(
    var ID: Int = 0,
    @SerializedName("Name") var name: String = "",
    var XCoord: String = "",
    var YCoord: String = "",
    var VideoURL: String = "",
    @SerializedName("GroupId") var groupId: String = "",
    @SerializedName("Favourite") var favourite: Int = 0
)
