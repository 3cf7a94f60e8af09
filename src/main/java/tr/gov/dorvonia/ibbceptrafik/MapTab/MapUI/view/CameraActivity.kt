/*
 * Plays a video stream full screen in landscape, taking its address from the "videoUrl" intent
 * extra. onCreate first checks connectivity and the extra, and shows a popup if either fails.
 * Otherwise playVideoAsync parses the URI, attaches it to the VideoView, and sets up looping
 * playback and an error popup. Leaving through the back button, or the activity being destroyed,
 * resets the orientation request.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.nordatec.atutilapi.UtilAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.databinding.ActivityCameraBinding

class CameraActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCameraBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Locks landscape for playback; onBackPressed and onDestroy both set it back to
        // UNSPECIFIED.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        val videoUrl = intent.getStringExtra("videoUrl")

        if (UtilAPI().isNetworkAvailable(this)) {
            // Null and empty strings both go to the popup branch, so playVideoAsync only ever
            // receives a non-empty string.
            if (!videoUrl.isNullOrEmpty()) {
                playVideoAsync(videoUrl)
            } else {
                UtilAPI().informationPopUp(this, "Video URL bulunamadı.")
            }
        }
        else{
            UtilAPI().informationPopUp(
                this,
                getString(R.string.pleaseCheckYourInternetConnection)
            )
        }

        binding.cameraViewFullscreenBackbutton.setOnClickListener {
            onBackPressed()
        }
    }

    private fun playVideoAsync(videoUrl: String) {
        // The coroutine runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            try {
                // URI dönüşümünü IO thread'de yapıyoruz
                val uri = withContext(Dispatchers.IO) {
                    Uri.parse(videoUrl)
                }

                // VideoView'deki ayarlar Main (UI) thread'de
                binding.mVideo.setVideoURI(uri)

                // Start waits for the prepared callback because the stream must be ready first;
                // isLooping replays the clip indefinitely.
                binding.mVideo.setOnPreparedListener { mediaPlayer ->
                    mediaPlayer.isLooping = true
                    binding.mVideo.start()
                }

                binding.mVideo.setOnErrorListener { _, _, _ ->
                    UtilAPI().informationPopUp(this@CameraActivity, "Video oynatılırken hata oluştu.")
                    // Returning true marks the error as handled, so the completion listener is not
                    // invoked for it.
                    true
                }

            } catch (e: Exception) {
                // Catches failures while parsing or attaching the URI; playback errors arrive
                // through the error listener instead.
                UtilAPI().informationPopUp(this@CameraActivity, "Video başlatılamadı: ${e.message}")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        super.onBackPressed()
    }
}
