/*
 * Wraps the traffic sign-up call and a set of stored-user helpers for the profile screens. A
 * request goes out through postSignUp, but its answer comes back separately through the stream
 * subscribed in init. That subscription wraps each response in a SignUpModel, keeps it in
 * signUpModel and posts it to signUpModelLiveData for observers. The remaining methods pass
 * straight through to UtilAPI with the caller's context and preference keys.
 */
package tr.gov.dorvonia.ibbceptrafik.MenuTab.ProfileUI.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nordatec.atutilapi.UtilAPI

import tr.gov.dorvonia.ibbceptrafik.MenuTab.ProfileUI.model.SignUpModel
import tr.gov.dorvonia.trafficapi.profile.request.SignUpRequest
import tr.gov.dorvonia.trafficapi.profile.response.SignUpResponse
import tr.gov.dorvonia.trafficapi.services.TrafficAPI

class SignUpViewModel: ViewModel() {
    private val trafficAPI = TrafficAPI()
    private val utilAPI = UtilAPI()
    var signUpModel: SignUpModel? = null
    var signUpModelLiveData: MutableLiveData<SignUpModel>? = MutableLiveData<SignUpModel>()
    init {
        // Subscribed once at construction so that responses to postSignUp are caught; the !! below
        // throws if the stream emits a null response.
        trafficAPI.observeSignUp().subscribe { it: SignUpResponse? ->
            signUpModel = SignUpModel(signUpResponse = it!!)
            // postValue may be called off the main thread; observers receive the value on the main
            // thread, and if several responses post before it runs, only the latest is delivered.
            signUpModelLiveData?.postValue(signUpModel)
        }
    }

    /**
     * Returns nothing itself; the result arrives through the subscription set up in init.
     */
    fun postSignUp(context: Context, signUpRequest: SignUpRequest,token: String) {
        trafficAPI.postSignUp(context,signUpRequest,token)
    }
    fun sharedPreferencesAddId(context: Context,prefsKey:String, editorKey:String, id: Int) {
        utilAPI.sharedPreferencesAddId(context,prefsKey,editorKey,id)
    }
    fun sharedPreferencesGetId(context: Context, prefsKey:String,editorKey:String): Int {
        return utilAPI.sharedPreferencesGetId(context,prefsKey,editorKey)
    }
    fun sharedPreferencesAddUserNameAndSurname(context: Context,prefsKey:String,editorKey:String,nameSurname:String){
        utilAPI.sharedPreferencesAddUserNameAndSurname(context,prefsKey,editorKey,nameSurname)
    }
    fun isMemberActive(context: Context, prefsKey:String,editorKey: String) : Boolean{
        return utilAPI.isMemberActive(context,prefsKey,editorKey)
    }
    fun sharedPreferencesGetNameAndSurname(context: Context, prefsKey:String,editorKey: String):String?{
        return utilAPI.sharedPreferencesGetNameAndSurname(context,prefsKey,editorKey)
    }

    fun sharedPreferencesDelete(context: Context, prefsKey:String) {
        utilAPI.sharedPreferencesDelete(context,prefsKey)
    }

}
