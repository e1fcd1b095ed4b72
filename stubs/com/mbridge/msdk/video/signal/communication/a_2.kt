package com.mbridge.msdk.video.signal.communication

/** Stand-in for the Mintegral SDK's string helpers used in the banner log lines. */
object a_2 {
    /** Name of a banner type. */
    @JvmStatic
    fun A(type: Int): String = when (type) {
        1 -> "STANDARD"
        2 -> "ADAPTIVE"
        else -> "UNKNOWN"
    }

    @JvmStatic
    fun f(first: String, second: String): String = first + second
}
