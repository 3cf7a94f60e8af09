package tr.gov.dorvonia.ibbceptrafik

import android.app.Application

import com.google.firebase.FirebaseApp

class CepTrafikApplication : Application() {
    /**
     * Starts Firebase from the google_services values (FCM needs it); a second call returns the
     * app already started.
     */
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
    }
}
