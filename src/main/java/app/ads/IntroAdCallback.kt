package app.ads

import ads.AdCache
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Preloads a native ad into the cache for a later screen, chosen by kind: 0 the shared ad,
 * 1 the home ad, 2 the intro ad, 6 the permission ad. Built with a function instead, it hands
 * the loaded ad to that function.
 */
class IntroAdCallback private constructor(
    private val kind: Int,
    private val onLoaded: ((Any?) -> Unit)?,
) : callback.NativeAdCallback() {

    constructor(kind: Int) : this(kind, null)

    constructor(onLoaded: (Any?) -> Unit) : this(-1, onLoaded)

    override fun onNativeAdLoaded(ad: NativeAd) {
        when (kind) {
            -1 -> onLoaded!!.invoke(ad)
            0 -> AdCache.nativeAll = ad
            1 -> AdCache.nativeHome = ad
            2 -> AdCache.nativeAdIntro = ad
            else -> AdCache.nativePermissionAd = ad
        }
    }
}
