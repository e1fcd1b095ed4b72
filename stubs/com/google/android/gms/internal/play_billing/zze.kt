// Stand-in for the Play Billing library's internal helper zze (not served): reads the billing
// response code from a result intent (zzf) and logs a warning (zzl).
package com.google.android.gms.internal.play_billing

import android.content.Intent
import android.util.Log

object zze {
    /** The response code an activity result carries in its "RESPONSE_CODE" extra. */
    class Response(@JvmField val a: Int)

    private const val ERROR = 6

    /** A result without the extra counts as an error. */
    @JvmStatic
    fun zzf(intent: Intent?, tag: String): Response {
        val extras = intent?.extras
        if (extras == null || !extras.containsKey("RESPONSE_CODE")) {
            zzl(tag, "Got null intent or no response code")
            return Response(ERROR)
        }
        return Response(extras.getInt("RESPONSE_CODE"))
    }

    @JvmStatic
    fun zzl(tag: String, message: String) {
        Log.w(tag, message)
    }
}
