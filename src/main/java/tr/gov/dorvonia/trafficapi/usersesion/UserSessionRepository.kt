/*
 * Starts and updates a user session on the server, sending each request body with JSON and bearer
 * token headers through UserSessionServis. Starting a session saves the returned result string in
 * shared preferences, under "session" and "connectionid", through UtilAPI. Updating only logs the
 * outcome. Both calls are asynchronous and return nothing to the caller, so success or failure
 * shows up only in the log.
 */
package tr.gov.dorvonia.trafficapi.usersesion

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.nordatec.atutilapi.UtilAPI
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tr.gov.dorvonia.trafficapi.R
import tr.gov.dorvonia.trafficapi.services.UserSessionServis
import tr.gov.dorvonia.trafficapi.usersesion.request.UserSessionRequest
import tr.gov.dorvonia.trafficapi.usersesion.request.UserUpdateSessionRequest
import tr.gov.dorvonia.trafficapi.usersesion.response.UserSessionResponse

class UserSessionRepository {

    /**
     * Stays null until a post method runs; each post call replaces it with a fresh service.
     */
    var userSessionServis: UserSessionServis?=null
    var TAG="Usersession"




    @SuppressLint("LogNotTimber")
    fun postStartUserSession(context: Context, userSessionRequest: UserSessionRequest, token:String){
        // Assigning the service here, just before use, is what lets the non-null assertion below
        // hold.
        userSessionServis = UserSessionServis.invoke()
        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/json"
        headers["Authorization"] = "Bearer $token"

        Log.d(TAG, "postStartUserSession userSessionRequest-> $userSessionRequest")
        // The callback keeps a reference to context and uses it after the response arrives.
        userSessionServis!!.postStartUserSession(headers,userSessionRequest).enqueue(
            object : Callback<UserSessionResponse>{
                override fun onResponse(
                    call: Call<UserSessionResponse>,
                    response: Response<UserSessionResponse>
                ) {

                    try {
                        if (response.isSuccessful) {

                            // body()!! throws if a successful response has no body; the catch
                            // below turns that into a log line, and nothing is stored.
                            Log.d(TAG, response.body()!!.result)

                            val result=response.body()!!.result

                            // Overwrites any connection id already saved under the same preference
                            // keys.
                            UtilAPI().sharedPreferencesAddConnectionId(context,"session", "connectionid", result)
                            Log.d(TAG, "postStartUserSession Success")
                        }
                       else {
                            Log.d(TAG, context.getString(R.string.somethingWentWrong))
                            Log.d(TAG, "postStartUserSession UnSuccess")

                        }



                    } catch (e: Exception) {
                        Log.d(TAG, context.getString(R.string.somethingWentWrong))

                    }
                }

                override fun onFailure(call: Call<UserSessionResponse>, t: Throwable) {
                    Log.d(TAG, "Failure")

                }
            }
        )

    }



    @SuppressLint("LogNotTimber")
    fun postUpdateUserSession(context: Context, userUpdateSessionRequest: UserUpdateSessionRequest, token:String){
        userSessionServis = UserSessionServis.invoke()
        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/json"
        headers["Authorization"] = "Bearer $token"
        userSessionServis!!.postUpdateUserSession(headers,userUpdateSessionRequest).enqueue(
            object : Callback<Any>{
                // The body is typed as Any and is never read, so only the HTTP status decides
                // which log line is written; unlike the start call, there is no try block here.
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (response.isSuccessful) {
                        Log.d(TAG, "postUpdateUserSession Success")
                    }
                    else
                    {
                        Log.d(TAG, "postUpdateUserSession UnSuccess")
                    }

                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    Log.d(TAG, "Failure")
                }
            }
        )

    }

}
