/*
 * Holds one user-save DTO in a mutable property; open to subclasses.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.model

import tr.gov.dorvonia.dataapi.dto.SaveUserDTO

open class UserSaveModel(var saveUserDTO: SaveUserDTO)
