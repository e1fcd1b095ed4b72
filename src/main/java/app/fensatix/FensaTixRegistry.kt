/*
 * Tracks objects that crashed and, while enabled, reports the throwable: the object is added to a
 * weakly held set first, then analysis and an ErrorType.FensaTix report run only when r0_2.c()
 * returns true.
 */
package app.fensatix

import analysis.CrashAnalyzer
import com.facebook.r0_2
import com.facebook.v_2
import errortype.ErrorType
import instrument.ErrorBean
import java.util.Collections
import java.util.WeakHashMap

object FensaTixRegistry {
    val trackedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())

    var enabled: Boolean = false

    fun recordCrash(obj: Any, throwable: Throwable) {
        if (!enabled) return

        trackedObjects.add(obj)

        // Loads the SDK class before its settings are checked.
        v_2.a
        if (r0_2.c()) {
            CrashAnalyzer.analyze(throwable)

            ErrorBean.toErrorBean(throwable, ErrorType.FensaTix).reportError()
        }
    }

    fun isTracked(obj: Any): Boolean = trackedObjects.contains(obj)
}
