/*
 * Shows a language picker, fills a native ad slot and then moves on to the next screen.
 * readIntentExtras sets fromSplash, and loadNativeAds, setupLanguageList and setupDoneButton all
 * read it, so it has to run before them. In the splash flow the Done button starts dimmed and
 * disabled, no language is preselected, and Done opens IntroActivity. Otherwise the saved language
 * is ticked and Done opens HomeActivity. Both flows store the ticked code under
 * pref_current_language and then finish this screen.
 */
package com.dorratro.colorbook.color.painting.number.ui.language

import ads.AdCache
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import base.BaseActivity
import app.ads.IntroAdCallback
import com.dorratro.colorbook.color.painting.number.R
import com.dorratro.colorbook.color.painting.number.ui.home.HomeActivity
import com.dorratro.colorbook.color.painting.number.ui.intro.IntroActivity
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.t_2
import databinding.ActivityLanguageBinding
import language.LanguageAdapter
import language.LanguageItem
import language.LanguageScreen
import language.NativeAdLoadCallback
import utils.ViewUtils

/**
 * Implements LanguageScreen, and setupLanguageList passes this activity to the adapter as its
 * listener.
 */
class LanguageActivity : BaseActivity<ActivityLanguageBinding>(4), LanguageScreen {

    companion object {
        const val NONE = 0
    }

    /**
     * Defaults to false until readIntentExtras runs. It picks the ad source, whether a language is
     * preselected, and the next screen.
     */
    var fromSplash: Boolean = false
    var adsEnabled: Boolean = true

    /**
     * Assigned only in setupLanguageList. The Done click handler reads it, so a click before that
     * call would throw UninitializedPropertyAccessException.
     */
    lateinit var languageAdapter: LanguageAdapter

    /**
     * Empties the ad container before hiding it, so no stale ad view stays attached.
     */
    fun hideNativeAd() {
        binding.nativeAds.removeAllViews()
        ViewUtils.hide(binding.nativeAds)
    }

    override fun loadNativeAds() {
        // Set in both flows, before any ad logic runs.
        setAppBackground(R.drawable.bg_app)

        if (fromSplash) {
            with(binding) {
                // Only the splash flow dims and disables Done, and nothing in this file turns it
                // back on.
                btnDone.isEnabled = false
                btnDone.alpha = 0.1f

                // The splash flow is gated by the "native_language" flag, while the settings flow
                // uses "native_language_setting".
                if (preferenceHelper.isEnabled("native_language")) {

                    Log.e("TAG", "loadNativeLanguage: abc")
                    if (AdCache.nativeLanguage == null) {
                        // A new load starts only when nothing is cached, canRequestAds() is true
                        // and the network is up. If either check fails, the slot is hidden
                        // instead. Once the cache is filled, the true result of l_2.h().o() picks
                        // ads_native_lang_full, and false picks layout_native_bottom.
                        if (t_2.e(this@LanguageActivity).b.canRequestAds() && isNetworkAvailable()) {
                            // The container is made visible before the load is started, not after
                            // it completes.
                            nativeAds.visibility = View.VISIBLE
                            // Passes a NativeAdLoadCallback built with 1 and the native_language
                            // string. The settings flow passes 2 and native_all instead.
                            l_2.h().q(
                                this@LanguageActivity,

                                NativeAdLoadCallback(this@LanguageActivity, 1),
                                getString(R.string.native_language)
                            )
                        } else {
                            hideNativeAd()

                        }

                    } else {
                        // Reuse the ad that is already loaded
                        val adView = (if (l_2.h()
                                .o()
                        ) LayoutInflater.from(this@LanguageActivity)
                            .inflate(R.layout.ads_native_lang_full, null) else LayoutInflater.from(
                            this@LanguageActivity
                        ).inflate(
                            R.layout.layout_native_bottom, null
                        )) as NativeAdView
                        // Clearing first keeps repeated calls from stacking ad views in the
                        // container.
                        nativeAds.removeAllViews()
                        nativeAds.addView(adView)

                        // Hands the cached AdCache.nativeLanguage together with the freshly
                        // attached view to l_2.h().r.
                        l_2.h().r(
                            AdCache.nativeLanguage,
                            adView
                        )
                    }
                } else {
                    hideNativeAd()
                }

            }

        } else {
            with(binding) {
                if (preferenceHelper.isEnabled("native_language_setting")) {

                    // The settings flow reads AdCache.nativeAll instead of nativeLanguage and
                    // always inflates the small media layout.
                    if (AdCache.nativeAll == null) {
                        if (t_2.e(this@LanguageActivity).b.canRequestAds() && isNetworkAvailable()) {
                            nativeAds.visibility = View.VISIBLE
                            l_2.h().q(
                                this@LanguageActivity,
                                NativeAdLoadCallback(this@LanguageActivity, 2),
                                getString(R.string.native_all)
                            )


                        } else {
                            hideNativeAd()
                        }
                    } else {
                        // Reuse the ad that is already loaded
                        val adView =
                            LayoutInflater.from(this@LanguageActivity)
                                .inflate(R.layout.layout_native_small_media_new, null) as NativeAdView
                        nativeAds.removeAllViews()
                        nativeAds.addView(adView)

                        l_2.h().r(
                            AdCache.nativeAll,
                            adView
                        )
                    }


                } else {
                    hideNativeAd()
                }
            }


        }
    }

    override fun getViewBinding() = ActivityLanguageBinding.inflate(layoutInflater)

    /**
     * Does nothing once AdCache.nativeAdIntro is set, or when ads can't be requested or the
     * network is down. Otherwise it passes IntroAdCallback(2) and the native_intro1 string.
     */
    override fun loadIntroAd() {
        if (AdCache.nativeAdIntro == null &&
            t_2
                .e(this@LanguageActivity)
                .b
                .canRequestAds()
            && isNetworkAvailable()
        ) {
            l_2
                .h()
                .q(
                    this@LanguageActivity,
                    IntroAdCallback(2),
                    getString(
                        R
                            .string
                            .native_intro1
                    )
                )
        }
    }

    override fun setupLanguageList() {
        // Falls back to "en" when no language has been stored yet.
        val currentLanguage =
            preferenceHelper.sharedPreferences().getString("pref_current_language", null)
                ?: "en"
        // Insertion order is the display order of the five entries.
        val languageList =
            mutableListOf<LanguageItem>().apply {
                add(
                    LanguageItem(
                        name = getString(R.string.english),
                        code = "en",
                        icon = R.drawable.ic_english_flag
                    )
                )
                add(
                    LanguageItem(
                        name = getString(R.string.french),
                        code = "fr",
                        icon = R.drawable.ic_french_flag
                    )
                )
                add(
                    LanguageItem(
                        name = getString(R.string.portuguese),
                        code = "pt",
                        icon = R.drawable.ic_portugal_flag
                    )
                )
                add(
                    LanguageItem(
                        name = getString(R.string.spanish),
                        code = "es",
                        icon = R.drawable.ic_spanish_flag
                    )
                )
                add(
                    LanguageItem(
                        name = getString(R.string.india),
                        code = "hi",
                        icon = R.drawable.ic_hindi_flag
                    )
                )
            }
        // Preselection happens outside the splash flow only. For example, a stored "fr" ticks
        // French, while a stored code not in the list ticks nothing.
        if (!fromSplash) languageList.forEach { if (it.code == currentLanguage) it.selected = true }
        binding.run {
            languageAdapter = LanguageAdapter()
            lvLanguage.adapter = languageAdapter
            languageAdapter.listener = this@LanguageActivity
            languageAdapter.items = languageList
        }
    }

    override fun setupDoneButton() {
        binding.btnDone.setOnClickListener {
            // When nothing is selected, the stored language stays unchanged but navigation still
            // happens. When several items are selected, the first in list order wins.
            languageAdapter.items.firstOrNull { it.selected }?.let {
                // apply() commits the edit in the background, so the next activity may start
                // before the write reaches disk.
                preferenceHelper.sharedPreferences().edit().putString("pref_current_language", it.code).apply()
            }
            if (fromSplash) {

                // The splash flow continues to IntroActivity.
                startActivity(
                    Intent(this@LanguageActivity, IntroActivity::class.java).apply {
                        putExtra("from_splash", true)
                    }
                )
            } else {
                startActivity(
                    Intent(this@LanguageActivity, HomeActivity::class.java).apply {
                        putExtra("from_splash", true)
                    }
                )
            }

            // Finishing removes this screen from the back stack, so Back from the next screen
            // doesn't return here.
            finish()
        }
    }

    override fun readIntentExtras() {
        // A missing extra yields false, which selects the settings flow.
        fromSplash = intent.getBooleanExtra("from_splash", false)
    }
}
