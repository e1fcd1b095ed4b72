/*
 * Routes one native ad load result to one of seven screens chosen by kind, casting owner to that
 * screen's type, so a kind paired with the wrong owner throws ClassCastException. On success most
 * kinds store the ad in their AdCache field and render it through show; kind 3 only keeps it on an
 * AdHolder. On failure each kind clears its own container in its own way and leaves AdCache
 * untouched, so an ad cached by an earlier load stays there.
 */
package callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import ads.AdCache
import app.home.adapter.NativeAdViewHolder
import com.dorratro.colorbook.color.painting.number.R
import com.dorratro.colorbook.color.painting.number.ui.favourite.FavouriteActivity
import com.dorratro.colorbook.color.painting.number.ui.guide.GuideActivity
import com.dorratro.colorbook.color.painting.number.ui.season.SeasonsActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.l_2
import databinding.LayoutPermissionBinding
import dialogs.ConfirmExitDialog
import dialogs.PermissionDialog
import holder.AdHolder
import utils.ViewUtils

/**
 * Native ad result for one screen, chosen by [kind]: 0 favourites, 1 guide, 2 the home ad row,
 * 3 an intro ad slot, 4 the exit confirmation, 5 the permission sheet, 6 the seasons screen. A
 * loaded ad is cached and shown in the screen's ad container; a failed load empties or hides it.
 */
class NativeAdCallback(private val owner: Any, private val kind: Int) : callback.NativeAdCallback() {

    /**
     * Inflates a fresh NativeAdView with no parent and replaces whatever the container held, so
     * one ad view remains. The container is made visible again in case an earlier failure hid it.
     * The view is attached before it and the ad go to l_2.h().r.
     */
    private fun show(container: ViewGroup, layout: Int, ad: NativeAd) {
        val adView = LayoutInflater.from(container.context).inflate(layout, null) as NativeAdView
        container.removeAllViews()
        container.addView(adView)
        ViewUtils.show(container)
        l_2.h().r(ad, adView)
    }

    /**
     * Kind 1 and the fallback branch both write AdCache.nativeAll, so the later load replaces the
     * earlier one; only kind 0 uses the full-size layout.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        when (kind) {
            0 -> {
                AdCache.nativeFavouriteAds = ad
                show((owner as FavouriteActivity).binding.frNativeAds, R.layout.ads_native_full, ad)
            }
            1 -> {
                AdCache.nativeAll = ad
                show((owner as GuideActivity).getBinding().nativeAds, R.layout.layout_native_small_media_new, ad)
            }
            2 -> {
                AdCache.nativeHome = ad
                val holder = owner as NativeAdViewHolder
                show(holder.binding.nativeAds as ViewGroup, R.layout.layout_native_small_media_new, ad)
            }
            // Nothing is inflated for this kind; the ad is only stored on the holder.
            3 -> (owner as AdHolder).nativeAd = ad
            4 -> {
                AdCache.nativeExitAd = ad
                show((owner as ConfirmExitDialog).getBinding().nativeAds, R.layout.layout_native_small_media_new, ad)
            }
            5 -> {
                AdCache.nativePermissionAd = ad
                val binding = (owner as PermissionDialog).getBinding() as LayoutPermissionBinding
                show(binding.frNativeAds, R.layout.layout_native_small_media_new, ad)
            }
            else -> {
                AdCache.nativeAll = ad
                show((owner as SeasonsActivity).binding.frAds, R.layout.layout_native_small_media_new, ad)
            }
        }
    }

    /**
     * Clearing differs by kind: 0 and the fallback only hide the frame and keep its old children,
     * 1 and 4 remove the children but leave the frame visible, and 5 does both.
     */
    override fun onAdFailedToLoad() {
        when (kind) {
            0 -> ViewUtils.hide((owner as FavouriteActivity).binding.frNativeAds)
            1 -> (owner as GuideActivity).getBinding().nativeAds.removeAllViews()
            2 -> (owner as NativeAdViewHolder).hideAd()
            3 -> (owner as AdHolder).nativeAd = null
            4 -> (owner as ConfirmExitDialog).getBinding().nativeAds.removeAllViews()
            5 -> {
                val binding = (owner as PermissionDialog).getBinding() as LayoutPermissionBinding
                binding.frNativeAds.removeAllViews()
                ViewUtils.hide(binding.frNativeAds)
            }
            else -> ViewUtils.hide((owner as SeasonsActivity).binding.frAds)
        }
    }
}
