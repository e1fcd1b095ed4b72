package language

import android.view.LayoutInflater
import ads.AdCache
import com.dorratro.colorbook.color.painting.number.R
import com.dorratro.colorbook.color.painting.number.ui.language.LanguageActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.l_2
import utils.ViewUtils

/**
 * Native ad of the language screen, chosen by [kind]: 0 after the first pick, 1 on the screen
 * opened from the splash, 2 on the screen opened from settings (the shared ad).
 */
class NativeAdLoadCallback(private val activity: LanguageActivity, private val kind: Int) :
    callback.NativeAdCallback() {

    override fun onNativeAdLoaded(ad: NativeAd) {
        val layout = if (kind == 2) {
            AdCache.nativeAll = ad
            R.layout.layout_native_small_media_new
        } else {
            AdCache.nativeLanguage = ad
            if (l_2.h().o()) R.layout.ads_native_lang_full else R.layout.layout_native_bottom
        }
        val adView = LayoutInflater.from(activity).inflate(layout, null) as NativeAdView
        activity.binding.nativeAds.removeAllViews()
        activity.binding.nativeAds.addView(adView)
        l_2.h().r(ad, adView)
    }

    override fun onAdFailedToLoad() {
        if (kind == 0) ViewUtils.hide(activity.binding.nativeAds) else activity.hideNativeAd()
    }
}
