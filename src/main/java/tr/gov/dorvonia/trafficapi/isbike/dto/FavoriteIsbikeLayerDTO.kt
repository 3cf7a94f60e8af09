/*
 * Holds favori_guid and favori_adi, defaulting to 0 and empty for no-argument construction.
 */
package tr.gov.dorvonia.trafficapi.isbike.dto

class FavoriteIsbikeLayerDTO(var favori_guid : Int = 0,
                             var favori_adi : String = "")
