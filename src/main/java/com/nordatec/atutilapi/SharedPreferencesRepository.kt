/*
 * Stores and reads single ints, strings and booleans in Android SharedPreferences files chosen by
 * the caller through prefsKey and editorKey. The class has no fields. Every method opens the named
 * file in MODE_PRIVATE on each call, so the file itself is the only shared state, and a getter
 * sees a setter's value only when both get the same prefsKey and editorKey. Writes go through
 * apply(), which updates the in-memory copy at once and saves to disk in the background. Most
 * methods catch any exception, log a debug message and return a fixed fallback, while the
 * first-run helpers use the fixed file "PREFERENCE" and have no try block.
 */
package com.nordatec.atutilapi

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

/**
 * Holds no state, so separate instances read and write the same stored data.
 */
class SharedPreferencesRepository {

    /**
     * Overwrites any value under editorKey in that file. A later sharedPreferencesGetId with the
     * same keys returns it, and a stored 0 looks the same as a missing key.
     */
    fun sharedPreferencesAddId(context: Context, prefsKey: String, editorKey: String, id: Int) {
        try {
            // Android hands back the same SharedPreferences instance for the same name within a
            // process, so opening it on each call does not reload the file from disk each time.
            val prefs: SharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putInt(editorKey, id)
            // apply() queues the disk write and returns at once, so no success result reaches the
            // caller; the in-memory value is already updated when it returns.
            editor.apply()
        } catch (e: Exception) {
            Log.d("Error - ", "SharedPreferences Üye Ekle Hatası")
        }
    }

    /**
     * Returns 0 both when editorKey is absent and when the read fails, for example with a
     * ClassCastException if the key holds a non-int value.
     */
    fun sharedPreferencesGetId(context: Context, prefsKey: String, editorKey: String): Int {
        return try {
            val prefs: SharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            prefs.getInt(editorKey, 0)
        } catch (e: java.lang.Exception) {
            Log.d("Error - ", "SharedPreferences Üye Bilgileri Hatası")
            0
        }
    }

    fun sharedPreferencesAddConnectionId(context: Context, prefsKey: String, editorKey: String, connectionID: String) {
        try {
            val prefs: SharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putString(editorKey, connectionID)
            editor.apply()
        } catch (e: Exception) {
            Log.d("Error - ", "SharedPreferences ConnectionID Hatası")
        }
    }

    fun sharedPreferencesGetConnectionId(context: Context, prefsKey: String, editorKey: String): String {
        return try {
            val prefs: SharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            // An absent key gives the "" default. Any exception, including a type mismatch on the
            // key, lands in the catch and also yields "".
            prefs.getString(editorKey, "")!!
        } catch (e: java.lang.Exception) {
            Log.d("Error - ", "SharedPreferences ConnectionID Hatası")
            ""
        }
    }

    fun sharedPreferencesAddSaveBoolean(context: Context, prefsKey: String, editorKey: String, saveBoolean: Boolean) {
        try {
            val prefs: SharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putBoolean(editorKey, saveBoolean)
            editor.apply()
        } catch (e: Exception) {
            Log.d("Error - ", "SharedPreferences Üye Ekle Hatası")
        }
    }

    /**
     * Takes no editorKey. clear() removes every key in the prefsKey file, not just a connection
     * id, so this does the same as sharedPreferencesDelete.
     */
    fun sharedPreferencesRemoveConnectionId(context: Context, prefsKey: String) {
        try {
            val prefs: SharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.clear()
            editor.apply()
        } catch (e: Exception) {
            Log.d("Error - ", "SharedPreferences Üye Sil Hatası")
        }
    }

    /**
     * Gives false both when the key is missing and on error, so a stored false cannot be told
     * apart from no value.
     */
    fun sharedPreferencesGetSaveBoolean(context: Context, prefsKey: String, editorKey: String): Boolean {
        return try {
            val prefs: SharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            prefs.getBoolean(editorKey, false)
        } catch (e: java.lang.Exception) {
            Log.d("Error - ", "SharedPreferences Üye Bilgileri Hatası")
            false
        }
    }

    /**
     * Empties the whole prefsKey file. Other files, such as "PREFERENCE" used by the first-run
     * helpers, are left alone unless prefsKey names them.
     */
    fun sharedPreferencesDelete(context: Context, prefsKey: String) {
        try {
            val prefs: SharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.clear()
            editor.apply()
        } catch (e: Exception) {
            Log.d("Error - ", "SharedPreferences Üye Sil Hatası")
        }
    }

    fun sharedPreferencesAddUserNameAndSurname(context: Context, prefsKey: String, editorKey: String, nameSurname: String) {
        try {
            val prefs: SharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putString(editorKey, nameSurname)
            editor.apply()
        } catch (e: Exception) {
            Log.d("Error - ", "SharedPreferences Üye Ekle Hatası")
        }
    }

    /**
     * A missing key gives "", but a failed read gives "0", so a caller can receive either value
     * when no name is available.
     */
    fun sharedPreferencesGetNameAndSurname(context: Context, prefsKey: String, editorKey: String): String {
        return try {
            val prefs: SharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            prefs.getString(editorKey, "")!!
        } catch (e: java.lang.Exception) {
            Log.d("Error - ", "SharedPreferences Üye Bilgileri Hatası")
            "0"
        }
    }

    fun sharedPreferencesAddMapSitutation(context: Context, prefsKey: String, editorKey: String, mapSitutation: Int) {
        try {
            val prefs: SharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putInt(editorKey, mapSitutation)
            editor.apply()
        } catch (e: Exception) {
            Log.d("Error - ", "SharedPreferences Map Ekle Hatası")
        }
    }

    /**
     * Gives 0 when the key is unset or the read fails.
     */
    fun sharedPreferencesGetMapSitutation(context: Context, prefsKey: String, editorKey: String): Int {
        return try {
            val prefs: SharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            prefs.getInt(editorKey, 0)
        } catch (e: java.lang.Exception) {
            Log.d("Error - ", "SharedPreferences Map Bilgileri Hatası")
            0
        }
    }

    /**
     * Treats any non-empty string under editorKey as an active member: unset or "" gives false,
     * while "abc" gives true. A non-string value under the key makes getString throw, which is
     * caught and also gives false.
     */
    fun isMemberActive(context: Context, prefsKey: String, editorKey: String): Boolean {
        return try {
            val prefs: SharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            val id = prefs.getString(editorKey, "")
            id!!.isNotEmpty()
        } catch (e: java.lang.Exception) {
            Log.d("Error - ", "SharedPreferences Üye Bilgileri Hatası")
            false
        }
    }

    /**
     * Only reads and never writes. It returns true until some call stores false under "isFirstRun"
     * in "PREFERENCE", such as isFirstRunFalse.
     */
    fun isFirstRunTrue(context: Context): Boolean {
        val PrefName = "PREFERENCE"
        return context.getSharedPreferences(PrefName, Context.MODE_PRIVATE).getBoolean("isFirstRun", true)
    }

    /**
     * Returns the value stored before the overwrite, using false as its default, then stores
     * false. Trace: with nothing stored it returns false and stores false, and from then on
     * isFirstRunTrue returns false too. There is no try block, so an exception here reaches the
     * caller.
     */
    fun isFirstRunFalse(context: Context): Boolean {
        val PrefName = "PREFERENCE"
        val p = context.getSharedPreferences(PrefName, Context.MODE_PRIVATE)
        // Must be read before the put below. apply() updates the in-memory copy at once, so a read
        // after it would always give false.
        val b = p.getBoolean("isFirstRun", false)
        val editor = p.edit()
        editor.putBoolean("isFirstRun", false)
        editor.apply()
        return b
    }

    fun sharedPreferencesAddLanguage(context: Context, prefsKey: String, editorKey: String, language: String) {
        try {
            val prefs: SharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putString(editorKey, language)
            editor.apply()
        } catch (e: Exception) {
            Log.d("Error - ", "SharedPreferences Dil Ekle Hatası")
        }
    }

    /**
     * Trace: with device language "de" and nothing stored, the result is "tr". With device
     * language "ar" it is "ar". A stored value wins over both defaults.
     */
    fun sharedPreferencesGetLanguage(context: Context, prefsKey: String, editorKey: String): String {
        return try {
            val prefs: SharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            // Defaults to the device language when supported, otherwise to "tr"
            if (Locale.getDefault().language == "tr" || Locale.getDefault().language == "en" || Locale.getDefault().language == "ar") prefs.getString(editorKey, Locale.getDefault().language)!! else prefs.getString(editorKey, "tr")!!
        } catch (e: java.lang.Exception) {
            // Any failure, such as a non-string under editorKey, falls back to "tr" whatever the
            // device language is.
            Log.d("Error - ", "SharedPreferences Üye Bilgileri Hatası")
            "tr"
        }
    }

    fun sharedPreferencesAddTheme(context: Context, prefsKey: String, editorKey: String, theme: Int) {
        try {
            val prefs: SharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putInt(editorKey, theme)
            editor.apply()
        } catch (e: Exception) {
            Log.d("Error - ", "SharedPreferences Dil Ekle Hatası")
        }
    }

    /**
     * An unset key falls back to the default night mode AppCompatDelegate holds at call time,
     * while an error gives MODE_NIGHT_UNSPECIFIED instead.
     */
    fun sharedPreferencesGetTheme(context: Context, prefsKey: String, editorKey: String): Int {
        return try {
            val prefs: SharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            prefs.getInt(editorKey, AppCompatDelegate.getDefaultNightMode())
        } catch (e: java.lang.Exception) {
            Log.d("Error - ", "SharedPreferences Tema Hatası")
            AppCompatDelegate.MODE_NIGHT_UNSPECIFIED
        }
    }

    fun sharedPreferencesAddIconId(context: Context, prefsKey: String, editorKey: String, iconId: Int) {
        try {
            val prefs: SharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putInt(editorKey, iconId)
            editor.apply()
        } catch (e: Exception) {
            Log.d("Error - ", "SharedPreferences İkon Hatası")
        }
    }

    /**
     * Unlike the other int getters, the default here is 1, both when unset and on error.
     */
    fun sharedPreferencesGetIconId(context: Context, prefsKey: String, editorKey: String): Int {
        return try {
            val prefs: SharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            prefs.getInt(editorKey, 1)
        } catch (e: java.lang.Exception) {
            Log.d("Error - ", "SharedPreferences Icon Hatası")
            1
        }
    }

    /**
     * Three outcomes: the stored string, "" when unset, or null when the read throws.
     */
    fun sharedPreferencesGetTokenId(context: Context, prefsKey: String, editorKey: String): String?  {
        return try {
            val prefs: SharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            prefs.getString(editorKey, "")
        } catch (e: java.lang.Exception) {
            Log.d("Error - ", "SharedPreferences Token Hatası")
            null
        }
    }

    fun sharedPreferencesAddTokenId(context: Context, prefsKey: String, editorKey: String, tokenId: String) {
        try {
            val prefs: SharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putString(editorKey, tokenId)
            editor.apply()
        } catch (e: Exception) {
            Log.d("Error - ", "SharedPreferences Token Hatası")
        }
    }

    fun sharedPreferencesAddMonth(context: Context, prefsKey: String, editorKey: String, month: Int) {
        try {
            val prefs: SharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putInt(editorKey, month)
            editor.apply()
        } catch (e: Exception) {
            Log.d("Error - ", "SharedPreferences İkon Hatası")
        }
    }

    /**
     * Gives 0 when unset or on error, so a stored 0 cannot be told apart from no value.
     */
    fun sharedPreferencesGetMonth(context: Context, prefsKey: String, editorKey: String): Int {
        return try {
            val prefs: SharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            prefs.getInt(editorKey, 0)
        } catch (e: java.lang.Exception) {
            Log.d("Error - ", "SharedPreferences Icon Hatası")
            0
        }
    }

    /**
     * Same read-only pattern as isFirstRunTrue, on its own key "isFirstRunDataShared" in the same
     * "PREFERENCE" file, so each flag is cleared independently.
     */
    fun isFirstRunDataSharedTrue(context: Context): Boolean {
        val PrefName = "PREFERENCE"
        return context.getSharedPreferences(PrefName, Context.MODE_PRIVATE).getBoolean("isFirstRunDataShared", true)
    }

    /**
     * Same read-then-store-false pattern as isFirstRunFalse. It returns false on the first call
     * when nothing was stored, and there is no try block.
     */
    fun isFirstRunDataSharedFalse(context: Context): Boolean {
        val PrefName = "PREFERENCE"
        val p = context.getSharedPreferences(PrefName, Context.MODE_PRIVATE)
        val b = p.getBoolean("isFirstRunDataShared", false)
        val editor = p.edit()
        editor.putBoolean("isFirstRunDataShared", false)
        editor.apply()
        return b
    }

    /**
     * Same read-only pattern as isFirstRunTrue, with the key "isFirstAddDeviceInfo". It stays true
     * until isFirstAddDeviceInfoFalse or another write stores false.
     */
    fun isFirstAddDeviceInfoTrue(context: Context): Boolean {
        val PrefName = "PREFERENCE"
        return context.getSharedPreferences(PrefName, Context.MODE_PRIVATE).getBoolean("isFirstAddDeviceInfo", true)
    }

    /**
     * Reads the previous value with a false default before storing false. The order matters,
     * because the in-memory update from apply() is immediate.
     */
    fun isFirstAddDeviceInfoFalse(context: Context): Boolean {
        val PrefName = "PREFERENCE"
        val p = context.getSharedPreferences(PrefName, Context.MODE_PRIVATE)
        val b = p.getBoolean("isFirstAddDeviceInfo", false)
        val editor = p.edit()
        editor.putBoolean("isFirstAddDeviceInfo", false)
        editor.apply()
        return b
    }

    fun sharedPreferencesAddAllow(context: Context, prefsKey: String, editorKey: String, boolPermission: Boolean) {
        try {
            val prefs: SharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putBoolean(editorKey, boolPermission)
            editor.apply()
        } catch (e: Exception) {
            Log.d("Error - ", "SharedPreferences Permisison Allow Hatası")
        }
    }

    /**
     * Reads the value sharedPreferencesAddAllow stores when given the same keys. It gives false
     * when unset or on error.
     */
    fun sharedPreferencesGetPermissionAllow(context: Context, prefsKey: String, editorKey: String): Boolean {
        return try {
            val prefs: SharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            prefs.getBoolean(editorKey, false)
        } catch (e: java.lang.Exception) {
            Log.d("Error - ", "SharedPreferences Permission Allow Hatası")
            false
        }
    }

    fun sharedPreferencesAddSplashURL(context: Context, prefsKey: String, editorKey: String, url: String) {
        try {
            val prefs: SharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putString(editorKey, url)
            editor.apply()
        } catch (e: java.lang.Exception) {
            Log.d("Error - ", "SharedPreferences Splash URL Ekleme Hatası")
        }
    }

    /**
     * Unlike the other string getters, the default here is null, so an unset key and a failed read
     * both return null.
     */
    fun sharedPreferencesGetSplashURL(context: Context, prefsKey: String, editorKey: String): String?  {
        return try {
            val prefs: SharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            prefs.getString(editorKey, null)
        } catch (e: java.lang.Exception) {
            Log.d("Error - ", "SharedPreferences Splash URL Getirme Hatası")
            null
        }
    }

    fun sharedPreferencesAddSplashPath(context: Context, prefsKey: String, editorKey: String, path: String) {
        try {
            val prefs: SharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putString(editorKey, path)
            editor.apply()
        } catch (e: java.lang.Exception) {
            Log.d("Error - ", "SharedPreferences Splash URL Path Ekleme Hatası")
        }
    }

    /**
     * The return type is a non-null String. It gives "" when the key is unset or the read fails.
     */
    fun sharedPreferencesGetSplashPath(context: Context, prefsKey: String, editorKey: String): String  {
        return try {
            val prefs: SharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            prefs.getString(editorKey, "").toString()
        } catch (e: java.lang.Exception) {
            Log.d("Error - ", "SharedPreferences Splash URL Path Getirme Hatası")
            ""
        }
    }
}
