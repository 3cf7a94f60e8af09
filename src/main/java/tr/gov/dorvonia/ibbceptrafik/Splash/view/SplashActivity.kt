/*
 * Runs the launch screen: on the first run it wipes stored preferences and caches, then records
 * the system dark-mode state, picks the matching logo and applies the saved locale before fetching
 * Firebase Remote Config. When the fetch completes, decideSplashFlow either shows a splash image
 * cached on an earlier launch or fades in without one, and both paths end in proceedToNextScreen
 * after a 500 ms delay. The cached image is tracked by two preference files, one holding its
 * source URL and one its local path, and both are written only after a download is saved. A
 * changed URL is downloaded to a fresh file, and the old file is deleted only after the new path
 * has been stored.
 */
package tr.gov.dorvonia.ibbceptrafik.Splash.view

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.google.gson.Gson
import com.nordatec.atutilapi.UtilAPI

import java.io.File
import java.util.UUID

import tr.gov.dorvonia.ibbceptrafik.ConfigOptions
import tr.gov.dorvonia.ibbceptrafik.MainActivity
import tr.gov.dorvonia.ibbceptrafik.MenuTab.AboutUI.view.FrequentlyAskedQuestionsActivity
import tr.gov.dorvonia.ibbceptrafik.MenuTab.ChangeLanguageUI.utils.LocaleHelper
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.databinding.ActivitySplashBinding

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding
    /**
     * Shared helper for preference reads and writes and the first-run flag; showRemoteSplash
     * creates its own separate instance instead.
     */
    val utilAPI = UtilAPI()

    private lateinit var remoteSplash: ImageView
    private lateinit var defaultSplash: LinearLayout

    /**
     * Resolved on first use, which happens in initRemoteConfig during onCreate.
     */
    private val remoteConfig: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfig.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        remoteSplash = findViewById(R.id.image_splash_remote)
        defaultSplash = findViewById(R.id.image_splash_default)

        // The first-run flag is turned off only in proceedToNextScreen, so every launch before
        // that point starts from wiped preferences and caches.
        if (utilAPI.isFirstRunTrue(this)) {
            clearAllCacheAndPreferences()
        }

        hideSystemUI()
        // Must run before themeControl, which reads the value stored here.
        addTheme()
        themeControl()
        languageControl()

        initRemoteConfig()

        // decideSplashFlow runs on both success and failure, because a failed fetch still leaves
        // the previously activated or default values readable.
        fetchAndActivate { success ->
            decideSplashFlow(success)
        }
    }

    private fun clearAllCacheAndPreferences() {
        try {
            // Clearing splashImage and splashPath together keeps the URL and file path in step; an
            // empty URL later routes to the default flow.
            getSharedPreferences("splashImage", MODE_PRIVATE).edit().clear().apply()
            getSharedPreferences("splashPath", MODE_PRIVATE).edit().clear().apply()
            getSharedPreferences("changeTheme", MODE_PRIVATE).edit().clear().apply()
            getSharedPreferences("lang",MODE_PRIVATE).edit().clear().apply()

            Log.d("ClearData", "SharedPreferences verileri temizlendi.")

            val dir = cacheDir
            if (dir.isDirectory) {
                // Only direct children are removed; File.delete fails on a directory that still
                // has contents, so such folders stay.
                dir.listFiles()?.forEach { file ->
                    if (file.delete()) {
                        Log.d("ClearData", "Silinen dosya: ${file.name}")
                    }
                }
            }

            // clearDiskCache must run off the main thread.
            Thread { Glide.get(this).clearDiskCache() }.start()
            // Glide requires clearMemory on the main thread, so it is posted there instead of
            // running on the disk-clearing thread.
            Handler(Looper.getMainLooper()).post {
                Glide.get(this).clearMemory()
            }

            Log.d("ClearData", "Glide önbelleği temizlendi.")

        } catch (e: Exception) {
            // An exception stops the remaining steps, so the data may be only partly cleared.
            Log.e("ClearData", "Veri temizleme hatası: ${e.localizedMessage}")
        }
    }

    private fun addTheme() {
        // Only the night bits of uiMode are compared; an undefined mode matches neither branch and
        // leaves the stored theme as it was. Example: a device in dark mode stores 2, which
        // themeControl then maps to the dark logo.
        when (this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                utilAPI.sharedPreferencesAddTheme(this, "changeTheme", "theme", 2)
            }

            Configuration.UI_MODE_NIGHT_NO -> {
                utilAPI.sharedPreferencesAddTheme(this, "changeTheme", "theme", 1)
            }
        }
    }

    private fun themeControl() {
        if(utilAPI.sharedPreferencesGetTheme(this,"changeTheme","theme") == 2){
            binding.imageviewTrafficLamb.setBackgroundResource(R.drawable.logo_splash_dark_mode)
        } else {
            binding.imageviewTrafficLamb.setBackgroundResource(R.drawable.logo_splash)
        }
    }

    private fun languageControl(){
        // A missing or unknown value, such as "de", falls through to the final branch and sets
        // Turkish.
        if(utilAPI.sharedPreferencesGetLanguage(this,"lang","language") == "tr"){
            LocaleHelper.setLocale(this,"tr")
        } else if(utilAPI.sharedPreferencesGetLanguage(this,"lang","language") == "en"){
            LocaleHelper.setLocale(this,"en")
        } else if(utilAPI.sharedPreferencesGetLanguage(this,"lang","language") == "ar"){
            LocaleHelper.setLocale(this,"ar")
        }else{
            LocaleHelper.setLocale(this,"tr")
        }
    }

    private fun hideSystemUI() {
        // Sticky immersive mode: a swipe reveals the bars briefly, and they hide again on their
        // own.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                )
    }

    private fun proceedToNextScreen() {
        // The first run opens the FAQ screen with isFirst=true and leaves this activity
        // unfinished; later runs open MainActivity and finish the splash so Back does not return
        // to it.
        if(utilAPI.isFirstRunTrue(this)){
            utilAPI.isFirstRunFalse(this)
            val intent = Intent(this, FrequentlyAskedQuestionsActivity::class.java)
            intent.putExtra("isFirst",true)
            startActivity(intent)
        }else{
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    private fun initRemoteConfig() {
        val configSettings = remoteConfigSettings {
            // Within 300 seconds of the last successful fetch, fetchAndActivate serves cached
            // values without contacting the server.
            minimumFetchIntervalInSeconds = 300
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
    }

    private fun fetchAndActivate(onResult: (Boolean) -> Unit) {
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                onResult(true)
            } else {
                onResult(false)
            }
        }
    }

    private fun decideSplashFlow(fetchSuccess: Boolean) {
        try {
            val configJson = remoteConfig.getString("optionals_android")
            val imageUrl = remoteConfig.getString("splash_image_url")

            // When the URL is empty, the module availability JSON is not parsed either.
            if (imageUrl.isNotEmpty()) {
                ConfigOptions.splashImageURL = imageUrl
                ConfigOptions.moduleAvailability = Gson().fromJson(configJson, ConfigOptions.ModuleAvailability::class.java)
                // A stored URL means a splash image was saved on an earlier launch; if none is
                // stored, this launch fades in without an image and downloads one for the next
                // launch.
                if (utilAPI.sharedPreferencesGetSplashURL(this, "splashImage", "url").isNullOrEmpty()){
                    showDefaultSecondSplash()
                }else{
                    showRemoteSplash()
                }


                Log.d("RemoteConfig", if (fetchSuccess) "Yeni veriler yüklendi!" else "Cache verileri yüklendi!")
            } else {
                showDefaultSecondSplash()
            }
        } catch (e: Exception) {
            Log.e("RemoteConfig Error", e.localizedMessage ?: "Remote Config Error")
            // Any failure, such as malformed JSON rejected by Gson, falls back to the default
            // flow.
            showDefaultSecondSplash()
        }
    }

    private fun showDefaultSecondSplash() {
        // Fades in the remote ImageView without loading an image into it here, then hides the
        // default layout when the 500 ms animation ends.
        remoteSplash.alpha = 0f
        remoteSplash.visibility = View.VISIBLE

        remoteSplash.animate()
            .alpha(1f)
            .setDuration(500)
            .withEndAction {
                defaultSplash.visibility = View.GONE
            }
            .start()
        if (ConfigOptions.splashImageURL.isNotEmpty()){
            // Navigation waits for the download to finish or fail, plus 500 ms, so the image is
            // stored for the next launch before leaving.
            downloadAndCacheSplashImage(ConfigOptions.splashImageURL) {
                Handler(Looper.getMainLooper()).postDelayed({
                    proceedToNextScreen()
                }, 500)
            }
        }else{
            Handler(Looper.getMainLooper()).postDelayed({
                proceedToNextScreen()
            }, 500)
        }


    }

    private fun checkSecondSplashURLandPath(){
        val oldUrl = utilAPI.sharedPreferencesGetSplashURL(this,"splashImage","url")
        val oldPath = utilAPI.sharedPreferencesGetSplashPath(this,"splashPath","path")
        val newUrl = ConfigOptions.splashImageURL

        // A changed URL deletes the previous file once the new file has been stored. The image already
        // handed to Glide above is not reloaded.
        if (newUrl.isNotEmpty() && newUrl != oldUrl) {
            // A successful download stores the new URL and path, so comparing the stored path with
            // oldPath afterwards shows whether it succeeded, and a failed download keeps the old
            // file. Example: old path splash_a.jpg and new save splash_b.jpg differ, so
            // splash_a.jpg is deleted.
            downloadAndCacheSplashImage(newUrl) {
                if (!oldPath.isNullOrEmpty() && oldPath != utilAPI.sharedPreferencesGetSplashPath(this,"splashPath","path")) {
                    val oldFile = File(oldPath)
                    val deleted = oldFile.delete()
                    Log.d("SplashCleanup", "Eski splash görseli silindi mi? $deleted")
                }
                Handler(Looper.getMainLooper()).postDelayed({
                    proceedToNextScreen()
                }, 500)
            }
        }else {
            Handler(Looper.getMainLooper()).postDelayed({
                proceedToNextScreen()
            }, 500)
        }
    }

    private fun showRemoteSplash(){
        val utilAPI = UtilAPI()
        // The stored path can outlive its file, for example when the system clears the cache
        // directory, hence the exists check below.
        val remotePath = utilAPI.sharedPreferencesGetSplashPath(this,"splashPath","path")
        val splashFile = File(remotePath)

        if (splashFile.exists()) {
            Glide.with(applicationContext)
                .load(splashFile)
                .into(remoteSplash)

            remoteSplash.alpha = 0f
            remoteSplash.visibility = View.VISIBLE

            remoteSplash.animate()
                .alpha(1f)
                .setDuration(500)
                .withEndAction {
                    defaultSplash.visibility = View.GONE
                }
                .start()

            // The cached image is shown first while any newer URL is fetched; navigation happens
            // inside checkSecondSplashURLandPath.
            checkSecondSplashURLandPath()
        } else {
            // A missing file gets the same fade and fresh download as a launch with no stored URL.
            showDefaultSecondSplash()
            Log.e("RemoteSplash", "Önbellek dosyası bulunamadı: $remotePath")
        }
    }

    private fun downloadAndCacheSplashImage(imageUrl: String, onComplete: () -> Unit) {
        // A random name keeps a new image from overwriting the file that may be on screen; the
        // replaced file is deleted only in checkSecondSplashURLandPath.
        val filename = "splash_${UUID.randomUUID()}.jpg"
        val file = File(cacheDir, filename)

        Glide.with(applicationContext)
            .asBitmap()
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    try {
                        // Saved as a quality-100 JPEG. The URL and path preferences are written
                        // only after this succeeds, so a failed save leaves the previous pair
                        // intact.
                        file.outputStream().use { out ->
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, out)
                        }
                        utilAPI.sharedPreferencesAddSplashURL(this@SplashActivity,"splashImage","url",imageUrl)
                        utilAPI.sharedPreferencesAddSplashPath(this@SplashActivity,"splashPath","path",file.absolutePath)
                    } catch (e: Exception) {
                        Log.e("SplashDownload", "Splash görseli kaydedilemedi: ${e.localizedMessage}")
                    }
                    // Called whether or not the save succeeded, so a save error does not hold up
                    // navigation.
                    onComplete()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // A failed load also completes, letting the splash move on without a new
                    // image.
                    onComplete()
                }

                // Nothing is kept beyond onResourceReady, so there is nothing to release here.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }


}
