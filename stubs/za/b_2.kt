package za

/** Stand-in name: the Firebase Remote Config entry. */
typealias b_2 = com.google.firebase.remoteconfig.FirebaseRemoteConfig
