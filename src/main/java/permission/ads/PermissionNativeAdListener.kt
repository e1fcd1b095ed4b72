/*
 * Shows a loaded native ad in the permission screen's ad container, or empties that container when
 * loading fails. Both mode branches in each callback run the same steps, so mode does not change
 * the outcome.
 */
package permission.ads

import android.view.LayoutInflater
import callback.NativeAdCallback
import com.dorratro.colorbook.color.painting.number.R
import com.dorratro.colorbook.color.painting.number.ui.permission.PermissionActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.l_2

class PermissionNativeAdListener(private val activity: PermissionActivity, private val mode: Int) :
    NativeAdCallback() {
    override fun onNativeAdLoaded(ad: NativeAd) {
        when (mode) {
            0 -> {
                // The layout is inflated without a parent and cast to NativeAdView, so a different
                // root type throws ClassCastException.
                val adView: NativeAdView = LayoutInflater.from(activity).inflate(R.layout.layout_native_small_media_full_button_permistion, null)as NativeAdView
                // The container is cleared first, so it holds only the new ad view.
                activity.binding.frAds.removeAllViews()
                activity.binding.frAds.addView(adView)
                l_2.h().r(ad, adView)
            }

            else -> {
                val adView: NativeAdView = LayoutInflater.from(activity).inflate(R.layout.layout_native_small_media_full_button_permistion, null)as NativeAdView
                activity.binding.frAds.removeAllViews()
                activity.binding.frAds.addView(adView)
                l_2.h().r(ad, adView)
            }
        }
    }

    override fun onAdFailedToLoad() {
        when (mode) {
            0 -> {
                activity.binding.frAds.removeAllViews()
            }

            else -> {
                activity.binding.frAds.removeAllViews()
            }
        }
    }

}
