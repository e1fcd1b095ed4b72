package ads

import com.dorratro.colorbook.color.painting.number.ui.splash.SplashActivity
import com.nlbn.ads.util.AdManager

/**
 * The splash ad waiting to be shown by [activity]; whether it shows or no ad comes, the splash
 * goes on to the language screen. [kind] is the splash ad slot.
 */
class PendingAd(private val activity: SplashActivity, @Suppress("unused") private val kind: Int) : AdCallback() {
    init {
        AdManager.getSplashAdLoader().load(activity, this)
    }

    override fun execute() {
        activity.openLanguageScreen()
    }

    override fun executeNow() {
        activity.openLanguageScreen()
    }
}
