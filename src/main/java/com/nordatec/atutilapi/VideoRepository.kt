/*
 * Plays a video whose final address is read from a small text file at the given base URL. The
 * download and parsing run on an IO coroutine, and only the VideoView calls switch to the main
 * thread.
 */
package com.nordatec.atutilapi

import android.net.Uri
import android.widget.VideoView

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoRepository {

    fun videoPlay(videoView: VideoView, videoUrl: String) {
        // A new scope is made on each call, so the method returns immediately and nothing here
        // cancels the work later.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Verilen URL'ye bağlan ve içeriğini al
                val url = URL(videoUrl)
                val inputStream = url.content as InputStream
                val reader = BufferedReader(InputStreamReader(inputStream))

                // İlk üç satırı atla, dördüncü satırı al
                val line = reader.use {
                    for (i in 1..3) {
                        reader.readLine()
                    }
                    reader.readLine()
                }

                val videoUrlFinal = line

                // The fourth line is appended to the full base URL, e.g. base "A/" and line "B"
                // give "A/B".
                val finalVideoUrl = URL(videoUrl + videoUrlFinal) // Tam video URL'sini oluştur

                // Video URL'sini VideoView'e ayarla ve oynat
                withContext(Dispatchers.Main) {
                    videoView.setVideoURI(Uri.parse(finalVideoUrl.toString()))
                    videoView.start()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
