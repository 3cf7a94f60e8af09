package tr.gov.dorvonia.ibbceptrafik

import android.app.Application

class CepTrafikApplication : Application() {
    /**
     * Adds no setup beyond the base Application.onCreate.
     */
    override fun onCreate() {
        super.onCreate()
    }
}
