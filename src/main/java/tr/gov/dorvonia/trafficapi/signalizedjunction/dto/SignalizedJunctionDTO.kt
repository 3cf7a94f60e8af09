package tr.gov.dorvonia.trafficapi.signalizedjunction.dto

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
open class SignalizedJunctionDTO(

    var JunctionNo: Int = 0,
    var JunctionName: String = "",
    var JunctionType: Int = 0,
    var XCoord: String = "",
    var YCoord: String = "",
    var JunctionNewNo: String = "",
    var Favourite: Int = 0

)
