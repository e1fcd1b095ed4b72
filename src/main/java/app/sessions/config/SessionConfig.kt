package app.sessions.config

import kotlin.time.Duration

/** Session settings from one source; null means the source leaves the setting unset. */
internal interface SessionConfig {
    fun isSessionsEnabled(): Boolean?
    fun getSessionRestartTimeout(): Duration?
    fun getSamplingRate(): Double?
    suspend fun refresh()
}
