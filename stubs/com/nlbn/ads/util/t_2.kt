package com.nlbn.ads.util

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation

/**
 * Stand-in for the ad SDK's consent helper. No consent form is required here, so the consent is
 * settled and allows ad requests until it is reset.
 */
class t_2 private constructor() {
    private var allowed = true

    @JvmField
    val b: ConsentInformation = object : ConsentInformation {
        override fun canRequestAds(): Boolean = allowed

        override fun reset() {
            allowed = false
        }
    }

    /** The user's consent has been obtained. */
    fun c(): Boolean = allowed

    /** No consent is required where the user is. */
    fun d(): Boolean = true

    /** Gathers consent (no form is needed) and reports the outcome to [listener]. */
    fun f(activity: Activity, listener: androidx.activity.d_2) {
        allowed = true
        listener.a(null)
    }

    companion object {
        private val instance = t_2()

        @JvmStatic
        fun e(context: Context): t_2 = instance
    }
}
