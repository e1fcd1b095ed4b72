package extensions

import android.os.SystemClock
import android.view.View

/** Taps closer than this to the last handled one are ignored. */
private const val SAFE_CLICK_INTERVAL = 600L

fun setSafeClickListener(view: View, action: (View) -> Any?) {
    var lastClick = -SAFE_CLICK_INTERVAL
    view.setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= SAFE_CLICK_INTERVAL) {
            lastClick = now
            action(it)
        }
    }
}
