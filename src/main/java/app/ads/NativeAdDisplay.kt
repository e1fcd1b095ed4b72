/*
 * Native ad callback that renders ads into the exit dialog's frAds container. holder.binding must
 * be a DialogExitBinding, or the casts throw.
 */
package app.ads

import android.view.LayoutInflater
import com.dorratro.colorbook.color.painting.number.R
import com.dorratro.colorbook.color.painting.number.ui.home.HomeActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.l_2
import holder.AdHolder
import callback.NativeAdCallback
import databinding.DialogExitBinding

class NativeAdDisplay(
    val activity: HomeActivity,
    val holder: AdHolder
) : NativeAdCallback() {

    override fun clearAdContainer() {
        with(holder.binding as DialogExitBinding) {
            frAds.removeAllViews()
        }
    }

    override fun showNativeAd(ad: NativeAd) {
        // Inflated without a parent, so the view is attached only by the addView below.
        val view = LayoutInflater.from(activity).inflate(
            R.layout.layout_native_small_media_new,
            null
        ) as NativeAdView

        with(holder.binding as DialogExitBinding) {
            // Clearing first keeps at most one ad view in the container.
            frAds.removeAllViews()
            frAds.addView(view)
        }

        l_2.h().r(ad, view)
    }
}
