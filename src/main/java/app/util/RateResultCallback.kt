package app.util

import com.dorratro.colorbook.color.painting.number.ui.home.HomeActivity

/** Closing the rate prompt that a back press opened leaves the app ([kind] 6). */
class RateResultCallback(private val activity: HomeActivity, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
