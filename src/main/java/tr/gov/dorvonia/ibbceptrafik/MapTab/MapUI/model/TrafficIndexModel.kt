/*
 * Holds one traffic index DTO as is, in a mutable property.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.model

import tr.gov.dorvonia.trafficapi.trafficindex.dto.TrafficIndexDTO

class TrafficIndexModel(var trafficIndexDTO: TrafficIndexDTO)
