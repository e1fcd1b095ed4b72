package com.google.firebase.remoteconfig

/** Stand-in for Firebase Remote Config's settings: fetch timeout and minimum fetch interval, in seconds. */
class FirebaseRemoteConfigSettings {
    @JvmField
    var fetchTimeoutInSeconds: Long = 60L

    @JvmField
    var minimumFetchIntervalInSeconds: Long = 43200L
}
