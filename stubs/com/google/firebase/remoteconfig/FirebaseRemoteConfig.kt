package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Stand-in for Firebase Remote Config. Its servers cannot be reached, so a fetch activates
 * nothing and every key answers the static default: false, 0.
 */
class FirebaseRemoteConfig private constructor() {
    /** Runs the config's setup tasks. */
    @JvmField
    val executor: Executor = Executors.newSingleThreadExecutor()

    /** Applies fetch settings; without a server they change nothing. */
    fun setConfigSettings(settings: FirebaseRemoteConfigSettings) {}

    /** Loads the values activated by an earlier fetch: there are none. */
    fun loadActivatedConfigs() {}

    /** Fetches and activates: completes with false, nothing new was activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getBoolean(key: String): Boolean = false

    fun getLong(key: String): Long = 0L

    fun getKeysByPrefix(prefix: String): Set<String> = emptySet()

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
