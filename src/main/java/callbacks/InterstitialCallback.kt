package callbacks

import ads.AdCallback
import com.dorratro.colorbook.color.painting.number.ui.season.SeasonsActivity
import utils.ViewUtils

/** Interstitial shown when leaving the seasons screen; the screen closes after it ([kind] 2). */
class InterstitialCallback(private val activity: SeasonsActivity, @Suppress("unused") private val kind: Int) : AdCallback() {
    override fun onPrepare() {
        activity.onAdsHidden()
    }

    override fun execute() {
        activity.onAdsClosed()
        close()
    }

    override fun executeNow() {
        close()
    }

    private fun close() {
        activity.finish()
        ViewUtils.transitionOut(activity)
    }
}
