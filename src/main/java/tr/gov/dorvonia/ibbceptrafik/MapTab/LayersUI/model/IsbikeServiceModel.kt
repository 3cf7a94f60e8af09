/*
 * Builds a bike station model only from the first entry of the DTO's dataList. Later entries are
 * ignored, and an empty list makes construction fail.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model

import tr.gov.dorvonia.trafficapi.isbike.dto.IsbikeServiceDTO

class IsbikeServiceModel(isbikeServiceDTO: IsbikeServiceDTO) {

    /**
     * Each property indexes entry 0 separately, so all values come from that same entry.
     */
    var isbikeGuid = isbikeServiceDTO.dataList[0].guid
    var isbikeStationNo = isbikeServiceDTO.dataList[0].istasyon_no
    var isbikeName = isbikeServiceDTO.dataList[0].adi
    var isbikeActive = isbikeServiceDTO.dataList[0].aktif
    var isbikeEmpty = isbikeServiceDTO.dataList[0].bos
    var isbikeFilled = isbikeServiceDTO.dataList[0].dolu
    var isbikeLat = isbikeServiceDTO.dataList[0].lat
    var isbikeLon = isbikeServiceDTO.dataList[0].lon
    var isbikeLastConnection = isbikeServiceDTO.dataList[0].sonBaglanti
    var isbikeFavourtie = isbikeServiceDTO.dataList[0].favourite

}
