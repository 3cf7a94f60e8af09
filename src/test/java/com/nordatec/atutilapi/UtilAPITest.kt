/*
 * Checks UtilAPI's preference helpers and file reader against the Robolectric application context:
 * the first-run flag, a theme number and a language code read back under the same two names they
 * were stored with, and a file's text returned unchanged.
 */
package com.nordatec.atutilapi

import android.content.Context
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UtilAPITest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val utilAPI = UtilAPI()

    @Test
    fun firstRunThemeAndLanguageRoundTripAsTheSplashKeepsThem() {
        // Each Robolectric test starts with empty preferences, so the first-run flag reads true
        // here.
        assertTrue(utilAPI.isFirstRunTrue(context))
        utilAPI.sharedPreferencesAddTheme(context, "changeTheme", "theme", 2)
        utilAPI.sharedPreferencesAddLanguage(context, "lang", "language", "ar")
        // After this call the same context reports that it is no longer the first run.
        utilAPI.isFirstRunFalse(context)

        assertFalse(utilAPI.isFirstRunTrue(context))
        assertEquals(2, utilAPI.sharedPreferencesGetTheme(context, "changeTheme", "theme"))
        assertEquals("ar", utilAPI.sharedPreferencesGetLanguage(context, "lang", "language"))
    }

    @Test
    fun aFileIsLoadedAsItsText() {
        val file = File.createTempFile("util", ".txt").apply { writeText("İstanbul\n") }
        assertEquals("İstanbul\n", utilAPI.loadFileAsString(file.path))
    }
}
