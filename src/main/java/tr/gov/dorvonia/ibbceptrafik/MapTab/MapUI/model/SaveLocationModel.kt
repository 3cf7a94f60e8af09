/*
 * Holds one saved-location DTO in a mutable property; open to subclasses.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.model

import tr.gov.dorvonia.dataapi.dto.SaveLocationDTO

open class SaveLocationModel(var saveLocationDTO: SaveLocationDTO)
