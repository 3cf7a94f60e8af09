/*
 * Carries a favourite parking lot's id and name, defaulting to 0 and an empty name.
 */
package tr.gov.dorvonia.trafficapi.ispark.dto

class FavoriteIsparkLayerDTO(
        var favori_ParkID : Int = 0,
        var favori_ParkAdi: String = "")
