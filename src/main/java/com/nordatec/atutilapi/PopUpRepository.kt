package com.nordatec.atutilapi

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog

class PopUpRepository {

    /** Asks before leaving: OK closes every activity of the task. */
    fun exitApp(activity: Activity, title: String, message: String) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> activity.finishAffinity() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** A short message; a Toast needs no Activity, so any Context will do. */
    fun informationPopUp(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }
}
