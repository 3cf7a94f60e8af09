// Stand-in for com.google.firebase:firebase-config (not served by the registry): the settings and their builder function.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings {
    var minimumFetchIntervalInSeconds: Long = 43200
}

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings().apply(init)
