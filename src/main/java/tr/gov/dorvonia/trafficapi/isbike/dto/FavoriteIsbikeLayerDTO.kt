package tr.gov.dorvonia.trafficapi.isbike.dto

/**
 * The defaults give this a no-argument constructor.
 */
class FavoriteIsbikeLayerDTO(var Favori_guid : Int = 0,
                             var Favori_adi : String = "")
