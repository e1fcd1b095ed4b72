package com.facebook

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.Callable

/** Stand-in for Firebase Remote Config's start-up task ([kind] 2): loads the activated values. */
class u_2(private val config: FirebaseRemoteConfig, @Suppress("unused") private val kind: Int) : Callable<Void?> {
    override fun call(): Void? {
        config.e()
        return null
    }
}
