/*
 * Holds the full detail record of one parking lot returned by the detail request, with numeric
 * coordinates and a monthly fee; no field has a default, so every value must be supplied.
 */
package tr.gov.dorvonia.trafficapi.ispark.dto

class IsparkServiceDTO(
        var locationName: String ,
        var parkID: Int,
        var parkName: String ,
        var lat: Double,
        var lng: Double,
        var capacity: Int,
        var emptyCapacity: Int,
        var parkType: String,
        var Ilce: String,
        var updateDate: String,
        var workHours: String ,
        var freeTime: Int,
        var monthlyFee: Double,
        var tariff: String ,
        var district: String,
        var address: String ,
        var areaPolyGon: String ,
        var Favourite: Int)
