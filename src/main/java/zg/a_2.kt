package zg

import android.util.Log

/** Debug log: [a] writes its arguments as one line under the tag chosen by [b_2.b]. */
object a_2 {
    var tag: String = "a_2"

    @JvmStatic
    fun a(vararg args: Any?) {
        Log.d(tag, args.joinToString(" "))
    }
}
