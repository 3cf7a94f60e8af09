/*
 * Wraps a DeleteUserDTO by copying its integer result into a mutable field when constructed.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.model

import tr.gov.dorvonia.dataapi.dto.DeleteUserDTO

open class DeleteUserModel (deleteUserDTO: DeleteUserDTO) {
    var deleteUserResult: Int
    init {
        deleteUserResult = deleteUserDTO.result
    }
}
