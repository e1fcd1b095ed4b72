package com.nlbn.ads.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import ads.AdCallback
import base.AdsListener
import callback.NativeAdCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Stand-in for the ad SDK's facade: [g] is the app-open (resume) ad manager and [h] the ad loader.
 * No app-open ad is served, so the resume manager only takes its settings. Ads are on, but no ad server is reachable: every load ends in "no fill" through the callback's
 * own failure path, and an interstitial with no ad runs the callback's continuation at once.
 */
class l_2 private constructor() {
    /** Skips the resume ad once; with no app-open ad served there is nothing to skip. */
    fun d() {}

    /** Allows the resume ad again. */
    fun f() {}

    /** Never shows the resume ad over [activityClass]. */
    fun e(activityClass: Class<out Activity>) {}

    fun k(listener: AdsListener) {}

    /** Ads are served to this user (no purchase removes them). */
    fun o(): Boolean = true

    fun q(context: Context, callback: NativeAdCallback, adUnitId: String) {
        callback.onAdFailedToLoad()
    }

    fun r(ad: NativeAd?, adView: NativeAdView) {
        adView.nativeAd = ad
    }

    fun p(activity: Activity, adUnitId: String, callback: AdCallback) {
        callback.executeNow()
    }

    fun x(activity: Activity, adUnitId: String, type: Int, refreshSeconds: Int, fetchSeconds: Int, loading: ViewGroup?): BannerView =
        BannerView(activity, loading)

    /** A banner slot: loading finds no ad, so the banner and its loading view are hidden. */
    class BannerView(context: Context, private val loading: ViewGroup?) : View(context) {
        fun load() {
            visibility = GONE
            loading?.visibility = GONE
        }
    }

    companion object {
        private val resumeManager = l_2()
        private val loader = l_2()

        @JvmStatic
        fun g(): l_2 = resumeManager

        @JvmStatic
        fun h(): l_2 = loader
    }
}
