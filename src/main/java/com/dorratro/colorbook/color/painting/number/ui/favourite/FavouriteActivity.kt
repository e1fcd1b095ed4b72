/*
 * Category screen that fills a RecyclerView with ten fixed favourite categories and may show a
 * native ad in frNativeAds. setupAdapter creates the adapter and its items. loadNativeAd decides
 * whether the ad container is shown, binds a cached ad from AdCache or requests a new one, and
 * also wires the done button and the adapter callback. Because adapter is lateinit, setupAdapter
 * must run before loadNativeAd, or the callback assignment throws. Leaving by done or back opens
 * HomeActivity and closes this screen.
 */
package com.dorratro.colorbook.color.painting.number.ui.favourite

import ads.AdCache
import android.content.Intent
import android.view.LayoutInflater
import com.dorratro.colorbook.color.painting.number.R
import com.dorratro.colorbook.color.painting.number.ui.home.HomeActivity
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.t_2
import databinding.ActivityFavouriteBinding
import base.BaseActivity
import favourite.FavouriteCallback
import favourite.FavouriteItem
import callbacks.NativeAdCallback
import favourite.FavouriteAdapter
import utils.click
import utils.gone
import utils.visible

class FavouriteActivity : BaseActivity<ActivityFavouriteBinding>() {
    private lateinit var adapter: FavouriteAdapter
    override fun inflateBinding(): ActivityFavouriteBinding {
        return ActivityFavouriteBinding.inflate(layoutInflater)
    }

    override fun setupAdapter() {
        adapter = FavouriteAdapter()
        // The order here is the display order, and each item pairs a drawable with its localized
        // title.
        val listImage = ArrayList<FavouriteItem>()
        listImage.add(FavouriteItem(R.drawable.img_far_flag, getString(R.string.flag)))
        listImage.add(FavouriteItem(R.drawable.img_far_chrismas, getString(R.string.christmas)))
        listImage.add(FavouriteItem(R.drawable.img_far_flower, getString(R.string.flower_plant)))
        listImage.add(FavouriteItem(R.drawable.img_far_new_year, getString(R.string.new_year)))
        listImage.add(FavouriteItem(R.drawable.img_far_fashion, getString(R.string.fashion)))
        listImage.add(FavouriteItem(R.drawable.img_far_kid_time, getString(R.string.kid_time)))
        listImage.add(FavouriteItem(R.drawable.img_far_lanscape, getString(R.string.lanscape)))
        listImage.add(FavouriteItem(R.drawable.img_far_car, getString(R.string.car)))
        listImage.add(FavouriteItem(R.drawable.img_far_animal, getString(R.string.animal)))
        listImage.add(FavouriteItem(R.drawable.img_far_fantasy, getString(R.string.fantasy)))
        adapter.items = listImage

        binding().rcvFavourite.adapter = adapter
    }

    override fun loadNativeAd() {
        if (l_2.h().o()) {
            // The container is shown only when consent was given, ads may be requested and AdCache
            // allows ads; otherwise it is hidden.
            if (userConSent && t_2.e(this).b.canRequestAds() && AdCache.checkShowAds) {
                // A preloaded ad in AdCache is bound straight away. Without one, a new load is
                // started with a NativeAdCallback and the native_favorite string.
                if (AdCache.nativeFavouriteAds != null) {

                    binding().frNativeAds.visible()
                    val adView: NativeAdView

                    adView = if (l_2.h().o()) {
                        LayoutInflater.from(this)
                            .inflate(
                                R.layout.ads_native_full, null
                            ) as NativeAdView
                    } else {
                        LayoutInflater.from(this)
                            .inflate(
                                R.layout.layout_native_bottom, null
                            ) as NativeAdView
                    }

                    // Clearing first keeps repeated calls from stacking ad views in the container.
                    binding().frNativeAds.removeAllViews()
                    binding().frNativeAds.addView(adView)

                    l_2.h().r(
                        AdCache.nativeFavouriteAds,
                        adView,
                    )

                } else {

                    binding().frNativeAds.visible()

                    l_2.h()
                        .q(
                            this,
                            NativeAdCallback(this, 0),
                            getString(R.string.native_favorite)
                        )
                }
            } else {
                binding().frNativeAds.gone()
            }
        } else {
            binding().frNativeAds.gone()
        }

        // These run on every call, whichever ad branch was taken.
        binding().ivDone.click {
            onBackPressed()
        }

        adapter.callback = FavouriteCallback(this)
    }



    /** Done and back go on to the home screen. */
    override fun onBackPressed() {
        // finish removes this screen, so the home screen replaces it instead of sitting on top of
        // it.
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    override fun setBackground() {
        setAppBackground(R.drawable.bg_app)
    }
}
