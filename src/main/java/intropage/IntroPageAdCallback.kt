package intropage

import android.view.LayoutInflater
import ads.AdCache
import adstate.NativeHomeEvent
import org.greenrobot.eventbus.EventBus
import com.dorratro.colorbook.color.painting.number.R
import com.dorratro.colorbook.color.painting.number.ui.intro.IntroActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.l_2
import utils.gone

/**
 * Native ad requested by the intro, chosen by [kind]: 0 the ad under the pages, 1 the home ad
 * preloaded for later; when that one does not come, the home screen is asked to load its own.
 */
class IntroPageAdCallback(private val activity: IntroActivity, private val kind: Int) : callback.NativeAdCallback() {

    override fun onNativeAdLoaded(ad: NativeAd) {
        if (kind == 0) {
            val adView = LayoutInflater.from(activity).inflate(R.layout.ads_native_full, null) as NativeAdView
            activity.binding.frNativeAds.removeAllViews()
            activity.binding.frNativeAds.addView(adView)
            l_2.h().r(ad, adView)
        } else {
            AdCache.nativeHome = ad
        }
    }

    override fun onAdFailedToLoad() {
        if (kind == 0) {
            activity.binding.frNativeAds.gone()
        } else {
            EventBus.getDefault().postSticky(NativeHomeEvent())
        }
    }
}
