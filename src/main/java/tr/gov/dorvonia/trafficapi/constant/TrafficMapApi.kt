/*
 * Acts as a process-wide, mutable store for the latest map layer lists and service responses. The
 * fields sit in a companion object, so any code can read or replace them without an instance.
 * Every field starts null until code that fetches its data stores a result, so readers must handle
 * null before the first load.
 */
package tr.gov.dorvonia.trafficapi.constant

import tr.gov.dorvonia.trafficapi.camera.dto.CameraLayerDTO
import tr.gov.dorvonia.trafficapi.camera.dto.CameraPicturesDTO
import tr.gov.dorvonia.trafficapi.camera.dto.FavoriteCameraLayerDTO
import tr.gov.dorvonia.trafficapi.chargingstation.dto.ChargingStationDTO
import tr.gov.dorvonia.trafficapi.havaist.dto.HavaIstLayerDTO
import tr.gov.dorvonia.trafficapi.isbike.dto.FavoriteIsbikeLayerDTO
import tr.gov.dorvonia.trafficapi.isbike.dto.IsbikeLayerDTO
import tr.gov.dorvonia.trafficapi.isbike.dto.IsbikeServiceDTO
import tr.gov.dorvonia.trafficapi.ispark.dto.FavoriteIsparkLayerDTO
import tr.gov.dorvonia.trafficapi.ispark.dto.IsparkLayerDTO
import tr.gov.dorvonia.trafficapi.ispark.dto.IsparkServiceDTO
import tr.gov.dorvonia.trafficapi.pharmacy.dto.PharmacyDTO
import tr.gov.dorvonia.trafficapi.signalizedjunction.dto.SignalizedJunctionDTO
import tr.gov.dorvonia.trafficapi.signalizedjunction.dto.SignalizedJunctionResponse

class TrafficMapApi {
    companion object {
        /**
         * After a successful fetch in ChargingStationRepository, this holds the same list instance
         * as that repository's chargingStationArrayList, so in-place edits through either
         * reference show up in both.
         */
        var chargingStationArrayList: ArrayList<ChargingStationDTO>? = null
        var pharmacyArrayList: ArrayList<PharmacyDTO>? = null
        var isparkArrayList: ArrayList<IsparkLayerDTO>? = null
        var isbikeStationArrayList: ArrayList<IsbikeLayerDTO>? = null
        var cameraArrayList: ArrayList<CameraLayerDTO>? = null
        var havaIstArrayList: ArrayList<HavaIstLayerDTO>? = null
        var signalizedJunctionArrayList: ArrayList<SignalizedJunctionDTO>? = null
        /**
         * Unlike the lists, this field and the other non-list fields each hold a single response
         * object.
         */
        var cameraPicturesObject: CameraPicturesDTO? = null
        var favoriteCameraArrayList: ArrayList<FavoriteCameraLayerDTO>? = null
        var isparkServiceDetail: IsparkServiceDTO? = null
        var favoriteIsparkArrayList: ArrayList<FavoriteIsparkLayerDTO>? = null
        var isbikeServiceDetail: IsbikeServiceDTO? = null
        var favoriteIsbikeArrayList: ArrayList<FavoriteIsbikeLayerDTO>? = null
        var signalizedJunctionInsert: SignalizedJunctionResponse? = null
    }
}
