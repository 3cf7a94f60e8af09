// Stand-in for com.google.firebase:firebase-config (not served by the registry): values from a local properties file.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.util.Properties

/**
 * fetchAndActivate reads the properties file named by the system property
 * `ceptrafik.remoteConfig`; `${name}` in a value is replaced by system property `name`
 * (e.g. `${ceptrafik.baseUrl}`). Without a readable file the fetch fails and getString gives "".
 */
class FirebaseRemoteConfig private constructor() {

    private val values = Properties()

    /** The file is read on every fetch, so the fetch interval has nothing to hold back. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun fetchAndActivate(): Task<Boolean> {
        val file = System.getProperty(FILE_PROPERTY)?.let { File(it) }
        if (file == null || !file.canRead()) {
            return Tasks.forException(IllegalStateException("no remote config file"))
        }
        val fetched = Properties()
        file.inputStream().use { fetched.load(it) }
        values.clear()
        for (key in fetched.stringPropertyNames()) {
            values[key] = PLACEHOLDER.replace(fetched.getProperty(key)) { System.getProperty(it.groupValues[1]) ?: "" }
        }
        return Tasks.forResult(true)
    }

    fun getString(key: String): String = values.getProperty(key) ?: ""

    companion object {
        const val FILE_PROPERTY = "ceptrafik.remoteConfig"
        private val PLACEHOLDER = Regex("""\$\{([^}]+)}""")
        private val default by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = default
    }
}
