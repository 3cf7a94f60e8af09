/*
 * Data class envelope holding serviceCode, serviceDesc and a list of IsbikeLayerDTO stations.
 */
package tr.gov.dorvonia.trafficapi.isbike.dto

import java.util.ArrayList

data class IsbikeStationResponse(
    val serviceCode: Int,
    val serviceDesc: String,
    val dataList: ArrayList<IsbikeLayerDTO>
)
