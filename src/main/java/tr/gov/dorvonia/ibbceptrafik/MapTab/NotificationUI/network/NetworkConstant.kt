/*
 * Keeps the latest Retrofit built by the NotificationApi factory; reading it before that throws
 * UninitializedPropertyAccessException.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.NotificationUI.network

import retrofit2.Retrofit

class NetworkConstant {
    companion object {
        lateinit var myretrofit: Retrofit
    }
}
