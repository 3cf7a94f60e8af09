/*
 * Runs a slideshow of camera image URLs into an ImageView and converts drawables to bitmaps and
 * back. The slideshow uses a background thread that only schedules Glide loads on the main looper.
 * The view's tag holds the camera id and acts as the token that lets a newer call stop an older
 * loop.
 */
package com.nordatec.atutilapi

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide

class ImageRepository {

    /**
     * Shows the camera's pictures one after another, 1 s each, on a plain thread, until the view
     * leaves the window or another animation starts on it (the view's tag holds the camera id).
     */
    fun picturesAnimation(context: Context, imageview_picture_camera: ImageView, myimageview: ArrayList<String>, cameraId: Int) {
        // A later call with a different cameraId overwrites the tag, so the older thread's loop
        // check fails and that thread ends.
        imageview_picture_camera.tag = cameraId
        val main = Handler(Looper.getMainLooper())
        Thread {
            var i = 0
            try {
                // The i == 0 clause lets the first picture be posted before the view is attached
                // to the window. After that, detaching ends the loop.
                while (myimageview.isNotEmpty() && imageview_picture_camera.tag == cameraId &&
                    (i == 0 || imageview_picture_camera.isAttachedToWindow)) {
                    // The modulo cycles through the list; with three URLs, i = 4 shows index 1.
                    val url = myimageview[i % myimageview.size]
                    main.post {
                        // The tag is checked again on the main thread because another animation
                        // may have started between the post and its run.
                        if (imageview_picture_camera.tag == cameraId) {
                            Glide.with(context.applicationContext).load(url).into(imageview_picture_camera)
                        }
                    }
                    i++
                    Thread.sleep(1000)
                }
            } catch (e: Exception) {
                // An interrupt or any other exception ends the slideshow with only a log line.
                Log.d("Error - ", context.getString(R.string.somethingWentWrong))
            }
        }.start()
    }

    fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap {
        // The !! throws when the id resolves to no drawable.
        val drawable = ContextCompat.getDrawable(context, drawableId)!!
        // Drawables without an intrinsic size report -1. Such sizes become 1 because createBitmap
        // rejects widths or heights of zero or less.
        val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The bounds cover the whole bitmap, so the drawable is scaled to fill it.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    fun bitmapToDrawable(context: Context, bitmap: Bitmap): BitmapDrawable {
        return BitmapDrawable(context.resources, bitmap)
    }
}
