/*
 * Starts another app or sends the user to its store listing, and reports whether the active
 * network can reach the internet. Both methods act only through the Context they are given and
 * keep no state between calls.
 */
package com.nordatec.atutilapi

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri

class AppRepository {

    /**
     * Opens the installed app; without it, its page in the given store ("GOOGLE": the Play
     * Store app, else the store's web page).
     */
    fun openApp(context: Context, appName: String, packageName: String, store: String) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, and only that case falls through to the store.
        val launch = context.packageManager.getLaunchIntentForPackage(packageName)
        if (launch != null) {
            context.startActivity(launch)
            return
        }
        val web = "https://play.google.com/store/apps/details?id=$packageName"
        // With any store value other than "GOOGLE" both URIs are the web page. With "GOOGLE" the
        // market: URI is tried first, and the catch below retries with the web URL when no app
        // handles it.
        val market = if (store == "GOOGLE") "market://details?id=$packageName" else web
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(market)))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(web)))
        }
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities reported for it, counts as offline.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
