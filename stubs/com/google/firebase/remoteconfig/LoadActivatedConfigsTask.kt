package com.google.firebase.remoteconfig

import java.util.concurrent.Callable

/** Stand-in for Firebase Remote Config's start-up task ([kind] 2): loads the activated values. */
class LoadActivatedConfigsTask(private val config: FirebaseRemoteConfig, @Suppress("unused") private val kind: Int) : Callable<Void?> {
    override fun call(): Void? {
        config.loadActivatedConfigs()
        return null
    }
}
