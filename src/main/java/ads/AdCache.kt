package ads

import com.google.android.gms.ads.nativead.NativeAd
import model.PictureData

/**
 * Loaded native ads and the flags that allow them, shared by all screens, plus the picture that
 * is being painted or previewed.
 */
object AdCache {
    var nativeAll: NativeAd? = null
    var nativeHome: NativeAd? = null
    var nativeLanguage: NativeAd? = null
    var nativeAdIntro: NativeAd? = null
    var nativePermissionAd: NativeAd? = null
    var nativeFavouriteAds: NativeAd? = null
    var nativeExitAd: NativeAd? = null

    var checkShowAds = false
    var canShowNative = false
    var canShowInterstitial = false
    var languageAdEnabled = false
    var nativePermissionEnabled = false
    var showNativePermission = false
    var showNativeExit = false
    var showNativeGuide = false

    var currentPicture: PictureData? = null
    /** True when the paint screen continues the saved PNG instead of the clean outline. */
    var hasPaintProgress = false
    var fillColor = 0xFFFF0000.toInt()
    var selectedPosition = -1
    var isPreview = false
}
