/*
 * Envelope pairing serviceCode and serviceDesc with a list of detail models.
 */
package tr.gov.dorvonia.trafficapi.isbike.dto

import java.util.ArrayList

class IsbikeServiceDTO(
    var serviceCode: Int,
    var serviceDesc: String,
    var dataList: ArrayList<IsbikeServiceDetailModel>
)
