/*
 * Builds the guide screen: setupContent first decides what fills the nativeAds container, then
 * creates five GuideItem entries, each pairing a guide string with a drawable, and hands them to a
 * GuideAdapter set on rcvGuide. bindListeners only makes the back icon close the screen.
 */
package com.dorratro.colorbook.color.painting.number.ui.guide

import android.view.LayoutInflater
import com.dorratro.colorbook.color.painting.number.R
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.t_2
import ads.AdCache
import databinding.GuideBinding
import base.BaseActivity
import callbacks.NativeAdCallback

class GuideActivity : BaseActivity<GuideBinding>(1) {
    lateinit var adapter: GuideAdapter

    override fun inflateBinding(): GuideBinding = GuideBinding.inflate(layoutInflater)
    override fun applyBackground() { setAppBackground(R.drawable.bg_app) }

    override fun setupContent() {
        // All three checks must pass for any ad view to appear; if one fails, the else branch
        // empties nativeAds so no earlier ad view stays on screen.
        if (t_2.e(this).b.canRequestAds() && canShowAds() && AdCache.showNativeGuide) {
            // With nothing in AdCache.nativeAll, the native_all string and a NativeAdCallback tied
            // to this activity go to l_2.h().q; a cached ad is instead placed right away in a
            // freshly inflated small layout.
            if (AdCache.nativeAll == null) {
                l_2.h().q(this, NativeAdCallback(this, 1), getString(R.string.native_all))
            } else {
                val view = LayoutInflater.from(this).inflate(R.layout.layout_native_small_media_new, null) as NativeAdView
                // Clearing first keeps nativeAds to a single child even if setupContent runs
                // again.
                getBinding().nativeAds.removeAllViews()
                getBinding().nativeAds.addView(view)
                l_2.h().r(AdCache.nativeAll, view)
            }
        } else {
            getBinding().nativeAds.removeAllViews()
        }

        adapter = GuideAdapter()
        adapter.items = ArrayList()
        getBinding().rcvGuide.hasFixedSize()
        val list = ArrayList<GuideItem>().apply {
            add(GuideItem(getString(R.string.text_guide_1), R.drawable.guide1))
            add(GuideItem(getString(R.string.text_guide_2), R.drawable.guide2))
            add(GuideItem(getString(R.string.text_guide_3), R.drawable.guide3))
            add(GuideItem(getString(R.string.text_guide_4), R.drawable.guide4))
            add(GuideItem(getString(R.string.text_guide_5), R.drawable.guide5))
        }
        adapter.items = list
        getBinding().rcvGuide.adapter = adapter
    }

    override fun bindListeners() {
        getBinding().ivBack.setOnClickListener { finish() }
    }

    companion object {
        @JvmField
        val count = 0
    }
}
