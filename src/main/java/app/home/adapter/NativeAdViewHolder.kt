/*
 * Wraps one home native ad row, keeping its context for inflating and requesting ads and offering
 * hideAd to collapse the row.
 */
package app.home.adapter

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.MultiActionLambda
import com.dorratro.colorbook.color.painting.number.ui.home.HomeActivity
import databinding.ItemAdsBinding
import utils.ViewUtils

class NativeAdViewHolder(
    @JvmField val adapter: HomeAdapter,
    @JvmField val binding: ItemAdsBinding
) : RecyclerView.ViewHolder(binding.root) {
    @JvmField
    val context: Context = binding.root.context

    init {
        // Each new holder replaces the static HomeActivity.exitCallback, so the most recently
        // created ad holder is the one it refers to.
        HomeActivity.exitCallback = MultiActionLambda(this, 2)
    }

    @JvmName("hideAd")
    fun hideAd() {
        (binding.nativeAds as FrameLayout).removeAllViews()
        ViewUtils.hide(binding.nativeAds as FrameLayout)
        binding.root.setPadding(0, 0, 0, 0)
    }

}
