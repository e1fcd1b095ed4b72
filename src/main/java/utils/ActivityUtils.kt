package utils

import android.app.Activity
import android.content.Context
import base.BaseApplication
import com.nlbn.ads.util.l_2

object ActivityUtils {
    private fun preferences(context: Context) =
        (context.applicationContext as BaseApplication).component.preferenceHelperProvider.get()

    /** Sound and background music are on. */
    @JvmStatic
    fun isMusicEnabled(context: Context): Boolean = preferences(context).getBoolean("music_enabled")

    @JvmStatic
    fun enableMusic(context: Context, enabled: Boolean) {
        preferences(context).putBoolean("music_enabled", enabled)
    }

    /**
     * Called before opening the next screen of the app: coming back to it is not a return from the
     * background, so the resume ad skips it once.
     */
    @JvmStatic
    fun beforeLeave(activity: Activity) {
        l_2.g().d()
    }
}
