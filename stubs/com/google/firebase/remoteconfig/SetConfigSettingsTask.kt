package com.google.firebase.remoteconfig

import java.util.concurrent.Callable

/** Stand-in for Firebase Remote Config's settings task ([kind] 5): applies [settings] to [config]. */
class SetConfigSettingsTask(
    @Suppress("unused") private val kind: Int,
    private val config: FirebaseRemoteConfig,
    private val settings: FirebaseRemoteConfigSettings,
) : Callable<Void?> {
    override fun call(): Void? {
        config.setConfigSettings(settings)
        return null
    }
}
