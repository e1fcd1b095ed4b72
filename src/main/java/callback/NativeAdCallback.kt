package callback

import com.google.android.gms.ads.nativead.NativeAd

/** Result of a native ad load: a loaded ad is shown, a failed load clears the ad's container. */
abstract class NativeAdCallback {
    open fun onNativeAdLoaded(ad: NativeAd) {
        showNativeAd(ad)
    }

    open fun onAdFailedToLoad() {
        clearAdContainer()
    }

    open fun showNativeAd(ad: NativeAd) {}

    open fun clearAdContainer() {}
}
