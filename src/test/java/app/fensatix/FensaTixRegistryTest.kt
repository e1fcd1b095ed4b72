/*
 * Checks that FensaTixRegistry ignores crashes while disabled and tracks them once enabled. It
 * files an ErrorBean report only while r0_2.autoLogAppEvents is true. reset puts the shared static
 * state back after each test.
 */
package app.fensatix

import analysis.CrashAnalyzer
import com.facebook.r0_2
import errortype.ErrorType
import instrument.ErrorBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FensaTixRegistryTest {
    @After
    fun reset() {
        // These values are static and outlive a test, so each is restored so that later tests
        // start from the same values.
        FensaTixRegistry.enabled = false
        r0_2.autoLogAppEvents = true
        ErrorBean.reports.clear()
    }

    @Test
    fun tracksCrashesOnceEnabledAndReportsOnlyWhenTheSettingsAllow() {
        val crashed = Any()
        val crash = IllegalStateException("broken")

        FensaTixRegistry.recordCrash(crashed, crash)
        assertFalse(FensaTixRegistry.isTracked(crashed))

        FensaTixRegistry.enabled = true
        r0_2.autoLogAppEvents = false
        FensaTixRegistry.recordCrash(crashed, crash)
        assertTrue(FensaTixRegistry.isTracked(crashed))
        // The crash is tracked but not reported while autoLogAppEvents is false.
        assertTrue(ErrorBean.reports.isEmpty())

        r0_2.autoLogAppEvents = true
        FensaTixRegistry.recordCrash(crashed, crash)
        val report = ErrorBean.reports.single()
        assertEquals(ErrorType.FensaTix, report.type)
        // The report carries the full stack trace, starting with the exception's class and
        // message.
        assertTrue(report.stackTrace.startsWith("java.lang.IllegalStateException: broken"))
        // The exception was created in this test class, so its name appears in
        // CrashAnalyzer.crashedClasses.
        assertTrue(javaClass.name in CrashAnalyzer.crashedClasses)
    }
}
