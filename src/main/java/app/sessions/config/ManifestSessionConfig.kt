/*
 * Reads session settings once from the app's manifest meta-data and answers every query from that
 * stored bundle. Each getter returns null when its key is absent, so an unset value differs from
 * false or zero.
 */
package app.sessions.config

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class ManifestSessionConfig(context: Context) : SessionConfig {

  private val metaData: Bundle
  init {
    with(context) {
      val info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
      // With no meta-data entries the bundle is null, and the empty bundle keeps lookups working.
      metaData = info.metaData ?: Bundle.EMPTY
    }
  }

  override fun isSessionsEnabled(): Boolean? {
    return if (metaData.containsKey("firebase_sessions_enabled")) {
      metaData.getBoolean("firebase_sessions_enabled")
    } else null
  }

  override fun getSessionRestartTimeout(): Duration? {
    return if (metaData.containsKey("firebase_sessions_sessions_restart_timeout")) {
      // The integer is read as seconds, so 1800 gives 30 minutes.
      metaData.getInt("firebase_sessions_sessions_restart_timeout").toDuration(DurationUnit.SECONDS)
    } else null
  }

  override fun getSamplingRate(): Double? {
    return if (metaData.containsKey("firebase_sessions_sampling_rate")) {
        metaData.getDouble("firebase_sessions_sampling_rate")
    } else null
  }

  override suspend fun refresh() {
    // Nothing to do.
  }
}
