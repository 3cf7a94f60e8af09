/*
 * Gives the app one object for five server calls: save user, delete user, save location, save app
 * list and change icon. Each call pairs an observeX method, which returns a stream from one
 * repository, with a postX or getChangeIcon method on that same repository. The context and token
 * go to the repository unchanged.
 */
package tr.gov.dorvonia.dataapi

import android.content.Context
import io.reactivex.Observable
import tr.gov.dorvonia.dataapi.dto.ChangeIconListDTO
import tr.gov.dorvonia.dataapi.dto.DeleteUserDTO
import tr.gov.dorvonia.dataapi.dto.SaveAppListDTO
import tr.gov.dorvonia.dataapi.dto.SaveLocationDTO
import tr.gov.dorvonia.dataapi.dto.SaveUserDTO
import tr.gov.dorvonia.dataapi.repository.ChangeIconRepository
import tr.gov.dorvonia.dataapi.repository.DeleteUserRepository
import tr.gov.dorvonia.dataapi.repository.SaveAppRepository
import tr.gov.dorvonia.dataapi.repository.SaveLocationRepository
import tr.gov.dorvonia.dataapi.repository.SaveUserRepository
import tr.gov.dorvonia.dataapi.request.DeleteUserRequest
import tr.gov.dorvonia.dataapi.request.SaveAppListRequest
import tr.gov.dorvonia.dataapi.request.SaveLocationRequest
import tr.gov.dorvonia.dataapi.request.SaveUserRequest

/**
 * Entry point of the data service: one repository per call. Subscribe and post on the same
 * instance, because each stream belongs to that instance's repository.
 */
class DataAPI {
    /**
     * All five repositories are vars, so they can be replaced. observeX reads the field when it is
     * called, so a subscriber taken before a replacement stays on the old repository's stream,
     * while later posts go to the new repository.
     */
    var saveUserRepository = SaveUserRepository()
    var deleteUserRepository = DeleteUserRepository()
    var saveLocationRepository = SaveLocationRepository()
    var saveAppRepository = SaveAppRepository()
    var changeIconRepository = ChangeIconRepository()

    /**
     * This returns a new call to the repository each time; whether repeated calls give the same
     * stream depends on SaveUserRepository.
     */
    fun observeUserSave(): Observable<SaveUserDTO> = saveUserRepository.observeUserSave()

    fun observeDeleteUser(): Observable<DeleteUserDTO> = deleteUserRepository.observeDeleteUser()

    fun observeSaveLocation(): Observable<SaveLocationDTO> = saveLocationRepository.observeSaveLocation()

    fun observeSaveApp(): Observable<SaveAppListDTO> = saveAppRepository.observeSaveApp()

    /**
     * Unlike the other streams, this one carries a whole list of ChangeIconListDTO per item.
     */
    fun observeChangeIcon(): Observable<ArrayList<ChangeIconListDTO>> = changeIconRepository.observeChangeIcon()

    fun postUserSave(context: Context, myToken: String, saveUserRequest: SaveUserRequest) {
        saveUserRepository.postUserSave(context, myToken, saveUserRequest)
    }

    fun postUserDelete(context: Context, myToken: String, deleteUserRequest: DeleteUserRequest) {
        // The repository method is named postDeleteUser, while the facade's is postUserDelete.
        deleteUserRepository.postDeleteUser(context, myToken, deleteUserRequest)
    }

    fun postSaveLocation(context: Context, myToken: String, saveLocationRequest: SaveLocationRequest) {
        saveLocationRepository.postSaveLocation(context, myToken, saveLocationRequest)
    }

    fun postSaveApp(context: Context, myToken: String, saveAppListRequest: SaveAppListRequest) {
        saveAppRepository.postSaveApp(context, myToken, saveAppListRequest)
    }

    fun getChangeIcon(context: Context, myToken: String) {
        // This is the only call with no request object, just the context and token.
        changeIconRepository.getChangeIcon(context, myToken)
    }
}
