package holder

import com.google.android.gms.ads.nativead.NativeAd

/** One ad slot: its container binding and the ad loaded for it. */
class AdHolder(@Suppress("unused") private val kind: Int) {
    var binding: Any? = null
    var nativeAd: NativeAd? = null
}
