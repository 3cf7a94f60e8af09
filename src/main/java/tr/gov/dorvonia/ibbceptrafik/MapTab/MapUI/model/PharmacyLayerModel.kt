/*
 * Holds one pharmacy, copied from its DTO at construction. Coordinates, distance, county id and
 * phone all stay strings as delivered, so comparing them is textual unless they are parsed first.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.model

import tr.gov.dorvonia.trafficapi.pharmacy.dto.PharmacyDTO

class PharmacyLayerModel(pharmacyDTO: PharmacyDTO) {
    var pharmacyName: String = pharmacyDTO.ADI
    var pharmacyAddress: String = pharmacyDTO.ADRES
    var pharmacyCountyName: String = pharmacyDTO.ILCEADI
    var pharmacyCountyId: String = pharmacyDTO.ILCEID
    var pharmacyLat: String = pharmacyDTO.LAT
    var pharmacyLon: String = pharmacyDTO.LON
    var pharmacyDistance: String = pharmacyDTO.MESAFE
    var pharmacyPhone: String = pharmacyDTO.TELEFON
}
