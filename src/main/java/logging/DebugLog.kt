package logging

import android.util.Log

/** Debug log: [log] writes its arguments as one line under the tag chosen by [TaggedLogger.useTag]. */
object DebugLog {
    var tag: String = "DebugLog"

    @JvmStatic
    fun log(vararg args: Any?) {
        Log.d(tag, args.joinToString(" "))
    }
}
