package preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preference store: user state (rating, counters, language, grants) and the
 * remote-config flags cached by the application.
 */
class PreferenceHelper(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    fun sharedPreferences(): SharedPreferences = preferences

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    /** A remote-config flag; unset flags are off. */
    fun isEnabled(key: String): Boolean = getBoolean(key)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun putInt(value: Int, key: String) {
        preferences.edit().putInt(key, value).apply()
    }
}
