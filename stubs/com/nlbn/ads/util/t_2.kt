package com.nlbn.ads.util

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.google.android.ump.ConsentInformation

/**
 * Stand-in for the ad SDK's consent helper. No consent form is required here: consent allows ad
 * requests until it is reset, and gathering it again restores it. The state is kept in the app's
 * preferences, as the consent SDK keeps it.
 */
class t_2 private constructor(private val preferences: SharedPreferences) {
    @JvmField
    val b: ConsentInformation = object : ConsentInformation {
        override fun canRequestAds(): Boolean = !preferences.getBoolean(RESET, false)

        override fun reset() {
            preferences.edit().putBoolean(RESET, true).apply()
        }
    }

    /** The user's consent has been obtained. */
    fun c(): Boolean = b.canRequestAds()

    /** No consent is required where the user is. */
    fun d(): Boolean = true

    /** Gathers consent (no form is needed) and reports the outcome to [listener]. */
    fun f(activity: Activity, listener: com.dorratro.colorbook.color.painting.number.ui.home.ConsentResultListener) {
        preferences.edit().remove(RESET).apply()
        listener.a(null)
    }

    companion object {
        private const val RESET = "consent_reset"

        @JvmStatic
        fun e(context: Context): t_2 = t_2(context.getSharedPreferences("consent", Context.MODE_PRIVATE))
    }
}
