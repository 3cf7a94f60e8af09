/*
 * Forwards user, location and app-list save requests and user deletion from the map screen to
 * DataAPI, each with a context and token. Replies come back asynchronously: init subscribes to
 * four DataAPI streams, wraps each emitted DTO in its matching model and publishes it to the
 * LiveData of the same kind, so callers invoke a post method and then observe the corresponding
 * LiveData.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import tr.gov.dorvonia.dataapi.DataAPI
import tr.gov.dorvonia.dataapi.request.DeleteUserRequest
import tr.gov.dorvonia.dataapi.request.SaveAppListRequest
import tr.gov.dorvonia.dataapi.request.SaveLocationRequest
import tr.gov.dorvonia.dataapi.request.SaveUserRequest
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.model.DeleteUserModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.model.SaveAppModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.model.SaveLocationModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.model.UserSaveModel

class DataViewModel : ViewModel() {

    private val dataAPI = DataAPI()
    /**
     * Each LiveData holds only the latest reply of its kind; a new emission replaces the previous
     * one, and an observer that attaches later receives just that last value.
     */
    var userSaveLiveData: MutableLiveData<UserSaveModel>? = MutableLiveData()
    var saveLocationLiveData: MutableLiveData<SaveLocationModel>? = MutableLiveData()
    var saveAppLiveData: MutableLiveData<SaveAppModel>? = MutableLiveData()
    var deleteUserLiveData: MutableLiveData<DeleteUserModel>? = MutableLiveData()

    init {
        // The four subscriptions are independent; a null DTO on any stream throws at the !!
        // operator inside that stream's handler, and assigning value needs the main thread.
        dataAPI.observeUserSave().subscribe { userSaveDTO ->
            val userSaveModel = UserSaveModel(userSaveDTO!!)
            userSaveLiveData!!.value = userSaveModel
        }
        dataAPI.observeDeleteUser().subscribe { deleteUserDTO ->
            val deleteUserModel = DeleteUserModel(deleteUserDTO!!)
            deleteUserLiveData!!.value = deleteUserModel
        }
        dataAPI.observeSaveLocation().subscribe { saveLocationDTO ->
            val saveLocationModel = SaveLocationModel(saveLocationDTO!!)
            saveLocationLiveData!!.value = saveLocationModel
        }
        dataAPI.observeSaveApp().subscribe { saveAppDTO ->
            val saveAppModel = SaveAppModel(saveAppDTO!!)
            saveAppLiveData!!.value = saveAppModel

        }
    }

    fun postUserSave(context: Context,myToken: String, saveUserRequest: SaveUserRequest) {
         dataAPI.postUserSave(context, myToken, saveUserRequest)
    }

    fun postUserDelete(context: Context,myToken: String, deleteUserRequest: DeleteUserRequest) {
        dataAPI.postUserDelete(context, myToken, deleteUserRequest)

    }
    fun postSaveLocation(context: Context,myToken: String, saveLocationRequest: SaveLocationRequest) {
         dataAPI.postSaveLocation(context, myToken, saveLocationRequest)

    }

    fun postSaveApp(context: Context,myToken: String, saveAppListRequest: SaveAppListRequest) {
         dataAPI.postSaveApp(context, myToken, saveAppListRequest)
    }

}
