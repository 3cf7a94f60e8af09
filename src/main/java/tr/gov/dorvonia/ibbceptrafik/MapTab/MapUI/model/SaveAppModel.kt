/*
 * Holds one app-list DTO in a mutable property; open to subclasses.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.model

import tr.gov.dorvonia.dataapi.dto.SaveAppListDTO

open class SaveAppModel(var saveAppListDTO: SaveAppListDTO)
