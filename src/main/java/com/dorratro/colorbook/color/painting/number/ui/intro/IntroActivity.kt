/*
 * Runs an onboarding pager whose last step is page index 3, with swiping disabled so only the
 * start button advances it, then routes to the permission, favourite or home screen. Each page can
 * show a native ad in frNativeAds, gated by its own native_intro flag, ad consent and network,
 * using the matching entry of introAdUnitIds. setupData fills those ids and passes the intro2,
 * intro3, home and permission unit ids to l_2.h().q ahead of time, each under its own conditions.
 */
package com.dorratro.colorbook.color.painting.number.ui.intro

import app.ads.IntroAdCallback
import ads.AdCache
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import callbacks.NativeAdCallback
import com.dorratro.colorbook.color.painting.number.R
import com.dorratro.colorbook.color.painting.number.ui.favourite.FavouriteActivity
import com.dorratro.colorbook.color.painting.number.ui.home.HomeActivity
import com.dorratro.colorbook.color.painting.number.ui.permission.PermissionActivity
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.t_2
import databinding.ActivityIntroBinding
import utils.ActivityUtils
import holder.AdHolder
import intropage.IntroPageAdCallback
import intropage.IntroPagerAdapter
import utils.gone
import utils.isNetworkConnected
import utils.throttleClicks
import utils.visible

class IntroActivity : BaseActivity<ActivityIntroBinding>(3) {

    override fun inflateBinding() = ActivityIntroBinding.inflate(layoutInflater)

    override fun setupViews() {
        setAppBackground(R.drawable.bg_app)
        loadNativeAd(0, prefs.isEnabled("native_intro1"))
    }

    private val pagerAdapter: IntroPagerAdapter =
        IntroPagerAdapter(supportFragmentManager, lifecycle)

    private val introAdUnitIds = arrayListOf<String>()
    /**
     * Set on the first request; after that loadNativeAd only toggles the container's visibility
     * and passes nothing further to l_2.h().q.
     */
    private var isAdRequested = false

    private fun loadNativeAd(index: Int, enableAd: Boolean) {
        if (enableAd) {
            // Both consent from canRequestAds and a network connection are needed; otherwise the
            // container is hidden.
            if (t_2.e(this).b.canRequestAds() && isNetworkAvailable()) {
                binding.frNativeAds.visible()
                if (isAdRequested) return
                isAdRequested = true
                l_2.h()
                    .q(
                        this, IntroPageAdCallback(this, 0), introAdUnitIds[index]
                    )
            } else {
                binding.frNativeAds.gone()
            }
        } else {
            binding.frNativeAds.gone()
        }
    }


    private fun loadHomeNativeAd() {
        if (AdCache.nativeHome == null && isNetworkAvailable()) {
            l_2.h()
                .q(
                    this, IntroPageAdCallback(this, 1), getString(R.string.native_home)

                )
        }
    }


    private fun loadIntroNativeAd(key: String) {
        val adHolder = AdHolder(0)
        // Any key other than key_native_intro2 selects the native_intro3 unit id.
        val adUnitId = if (key == "key_native_intro2") {
            adHolder.nativeAd = null
            getString(R.string.native_intro2)

        } else {
            adHolder.nativeAd = null
            getString(R.string.native_intro3)

        }
        if (adHolder.nativeAd == null && t_2.e(this).b.canRequestAds() && isNetworkAvailable()) {
            l_2
                .h()
                .q(
                    this,
                    NativeAdCallback(adHolder, 3),
                    adUnitId
                )
        }
    }

    override fun setupAdapter() {
        binding.viewPager.adapter = pagerAdapter
    }

    override fun setupListeners() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Positions are zero-based while flag names are one-based: selecting position 2
                // checks native_intro3 and uses introAdUnitIds[2], the native_intro3 id.
                loadNativeAd(position, prefs.isEnabled("native_intro${position + 1}"))
            }
        })

        binding.indicator.setViewPager2(binding.viewPager)
        // With swiping off, page changes come only from the start button below.
        binding.viewPager.isUserInputEnabled = false
        binding.txtStart.throttleClicks {
            // On pages 0 to 2 the button moves one page forward; on page 3 it leaves the intro.
            when (binding.viewPager.currentItem) {
                3 -> {
                    navigateNext()
                }

                else -> {
                    binding.viewPager.currentItem++
                }
            }
        }
    }

    override fun setupData() {
        introAdUnitIds.add(getString(R.string.native_intro1))
        introAdUnitIds.add(getString(R.string.native_intro2))
        introAdUnitIds.add(getString(R.string.native_intro3))
        introAdUnitIds.add(getString(R.string.native_intro4))

        // The intro2 unit is passed on only when l_2.h().o() returns true, while intro3 and home
        // are attempted on every call.
        if (l_2.h().o()) {
            loadIntroNativeAd("key_native_intro2")
        }
        loadIntroNativeAd("key_native_intro3")
        loadHomeNativeAd()
        // The permission-screen unit is used only when the permission step is not yet recorded in
        // prefs, l_2.h().o() is true, the device is online, consent allows ads,
        // AdCache.nativePermissionEnabled is set and no permission ad is cached.
        if (!prefs.getBoolean("pref_check_grant_permission") && l_2.h().o()) {
            if (this.isNetworkConnected() && t_2.e(this).b.canRequestAds() && AdCache.nativePermissionEnabled && AdCache.nativePermissionAd == null) {
                l_2.h()
                    .q(this, IntroAdCallback(6), getString(R.string.native_permission))
            }
        }
    }

    private fun navigateNext() {
        // Every branch calls finish(), removing the intro from the back stack; with permission
        // recorded, key_picked_favourite selects HomeActivity, and otherwise FavouriteActivity
        // opens after ActivityUtils.beforeLeave.
        if (prefs.getBoolean("pref_check_grant_permission")) {
            if (prefs.getBoolean("key_picked_favourite")) {
                startActivity(Intent(this, HomeActivity::class.java))
            } else {
                ActivityUtils.beforeLeave(this)
                startActivity(Intent(this, FavouriteActivity::class.java))
            }
            finish()
        } else {
            prefs.putBoolean("is_first_intro", true)
            startActivity(Intent(this, PermissionActivity::class.java))
            finish()
        }
    }
}
