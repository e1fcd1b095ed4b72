/*
 * Checks that ManifestSessionConfig reads its session settings from the application's manifest
 * meta-data. Any key that is absent reads as null, and so does every key when there is no
 * meta-data bundle.
 */
package app.sessions.config

import android.os.Bundle
import kotlin.time.Duration.Companion.minutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManifestSessionConfigTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun configWith(metaData: Bundle?): ManifestSessionConfig {
        // Robolectric's package info is changed in place before the config is built, so the new
        // config reads this meta-data.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .applicationInfo!!.metaData = metaData
        return ManifestSessionConfig(context)
    }

    @Test
    fun readsTheSetKeysAndLeavesTheOthersUnset() {
        val config = configWith(Bundle().apply {
            putBoolean("firebase_sessions_enabled", false)
            // The timeout is given in seconds: 1800 s reads back as 30 minutes.
            putInt("firebase_sessions_sessions_restart_timeout", 1800)
        })

        // The flag comes back as set, false, not as null.
        assertEquals(false, config.isSessionsEnabled())
        assertEquals(30.minutes, config.getSessionRestartTimeout())
        // The sampling rate key was never set, so it reads as null.
        assertNull(config.getSamplingRate())
    }

    @Test
    fun withoutMetaDataEverySettingIsUnset() {
        val config = configWith(null)

        assertEquals(listOf(null, null, null), listOf(config.isSessionsEnabled(), config.getSessionRestartTimeout(), config.getSamplingRate()))
    }
}
