/*
 * Plays camera pictures passed by intent. When online, it reads the serializable pictureList and
 * the cameraId extras and hands them to UtilAPI().picturesAnimation on a new thread; offline, it
 * only shows a connection popup.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.nordatec.atutilapi.UtilAPI
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.databinding.ActivityPictureAnimationBinding

class PictureAnimationActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPictureAnimationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPictureAnimationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (UtilAPI().isNetworkAvailable(this@PictureAnimationActivity)) {

            // The !! throws when the activity is started without extras, and a missing cameraId
            // reads as 0.
            val extras = intent.extras!!
            val pictureList = extras.getSerializable("pictureList")
            val cameraId = extras.getInt("cameraId")

            Thread {
                UtilAPI().picturesAnimation(
                    this@PictureAnimationActivity,
                    binding.imageviewPictureAnimation,
                    pictureList as ArrayList<String>,
                    cameraId
                )
            }.start()

        } else {

            UtilAPI().informationPopUp(
                this@PictureAnimationActivity,
                getString(R.string.pleaseCheckYourInternetConnection)
            )

        }
    }
}
