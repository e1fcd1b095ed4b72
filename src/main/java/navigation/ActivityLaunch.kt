/*
 * Starts the activity described by the intent from the given activity.
 */
package navigation

import android.app.Activity
import android.content.Intent

fun launchActivity(activity: Activity, intent: Intent) {
    activity.startActivity(intent)
}
