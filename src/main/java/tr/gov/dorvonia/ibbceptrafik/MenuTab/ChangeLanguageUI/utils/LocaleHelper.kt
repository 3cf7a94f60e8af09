package tr.gov.dorvonia.ibbceptrafik.MenuTab.ChangeLanguageUI.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration

import java.util.Locale

import tr.gov.dorvonia.ibbceptrafik.Splash.view.SplashActivity

object LocaleHelper {

    /**
     * Applies the language to the process default and to the context's resources, so strings
     * read afterwards come in that language.
     */
    @Suppress("DEPRECATION")
    fun setLocale(context: Context, language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        context.applicationContext.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }

    /**
     * Starts the app again from the splash in a fresh task and ends this process, so the splash
     * comes up in a fresh process, which reapplies the stored language and theme.
     */
    fun restartApp(activity: Activity) {
        val intent = Intent(activity, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        Runtime.getRuntime().exit(0)
    }
}
