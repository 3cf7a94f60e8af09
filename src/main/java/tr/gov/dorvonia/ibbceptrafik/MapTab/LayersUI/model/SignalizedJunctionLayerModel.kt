/*
 * Copies a signalized junction's number, name, type, coordinates, new number and favourite value
 * from the API DTO into a UI model, once at construction.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model

import tr.gov.dorvonia.trafficapi.signalizedjunction.dto.SignalizedJunctionDTO

class SignalizedJunctionLayerModel(signalizedJunctionDTO: SignalizedJunctionDTO) {
    var signalizedJunctionId	: Int = signalizedJunctionDTO.junctionNo
    var signalizedJunctionName	: String = signalizedJunctionDTO.junctionName
    var signalizedJunctionType  : Int = signalizedJunctionDTO.junctionType
    var signalizedJunctionXCoordinate	: String = signalizedJunctionDTO.xCoord
    var signalizedJunctionYCoordinate	: String = signalizedJunctionDTO.yCoord
    /**
     * The String new number is kept alongside the Int id rather than replacing it.
     */
    var signalizedJunctionNewNo : String = signalizedJunctionDTO.junctionNewNo
    var signalizedJunctionFavourite : Int = signalizedJunctionDTO.favourite
}
