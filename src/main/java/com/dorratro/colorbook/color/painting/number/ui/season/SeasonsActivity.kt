/*
 * Shows one category of colouring pictures in a list, picked by an integer "type_book" extra, and
 * surrounds it with ads. readArguments reads the extras, fills the adapter through
 * loadSeasonItems, attaches it to rcvSeason and starts the view model load. onResume repeats the
 * fill, the reload and the title update each time the screen comes back to the foreground.
 * bindListeners routes view model state, the back and settings icons and item clicks to
 * SeasonsCallback and ClickHandler instances that receive this activity. setupAds chooses between
 * a banner slot and a native slot from l_2.h().o(), and onBackPressed either hands off to an
 * interstitial request or finishes at once.
 */
package com.dorratro.colorbook.color.painting.number.ui.season

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import ads.AdCache
import base.BaseActivity
import callbacks.NativeAdCallback
import callbacks.InterstitialCallback
import com.dorratro.colorbook.color.painting.number.R
import com.dorratro.colorbook.color.painting.number.ui.paint.PaintViewModel
import com.google.android.gms.ads.nativead.NativeAdView
import com.mbridge.msdk.video.signal.communication.a_2
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.t_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import databinding.ActivitySeasonsBinding
import kotlinx.coroutines.launch
import model.PictureData
import seasons.ClickHandler
import seasons.ClickableAdapter
import seasons.SeasonsCallback
import seasons.createAdapter
import seasons.createViewModel
import seasons.loadSeasons
import utils.ViewUtils

/**
 * The type argument is the view binding that createBinding inflates and that the rest of the class
 * reaches through binding.
 */
class SeasonsActivity : BaseActivity<ActivitySeasonsBinding>() {

    companion object {
        /**
         * Used when the extras carry no "type_book" key, which selects branch 0, the flag list.
         */
        const val DEFAULT_TYPE = 0
    }

    /**
     * These holders put off createAdapter and createViewModel until the first read of adapter or
     * viewModel, so neither runs while the activity object is being constructed. Later reads
     * return the same instance.
     */
    private val adapterLazy = lazy { createAdapter() }
    private val viewModelLazy = lazy { createViewModel() }

    private val adapter: ClickableAdapter by adapterLazy
    private val viewModel: PaintViewModel by viewModelLazy
    
    /**
     * Starts as an empty Bundle and is replaced by the intent extras in readArguments; onResume
     * reads "name_season" from it, so readArguments must have run first.
     */
    var args = Bundle()
    /**
     * Holds the category chosen in readArguments so that onResume can rebuild the same list; it
     * stays 0 until then.
     */
    var bookType = 0
    /**
     * Builds a new list for the given category and submits it to the adapter, so each call hands
     * over a new list object. For example, bookType 3 gives the 10 flower entries with ids 24 to
     * 33. Any value outside 0 to 8, negative ones included, falls to the else branch and gives the
     * animal list.
     */
    private fun loadSeasonItems(bookType: Int) {
    // Id ranges do not overlap between branches: 1–10, 12–23, 24–33, 37–48, 49–53, 61–74, 75–88,
    // 89–103 and 104–124, with the flag ids inside 125–168.
    when (bookType) {
        0 -> {
            // Flag all data
            val dataList = mutableListOf<PictureData>()
            // Flag entries use the four-argument PictureData form with an empty string and 0.
            // Every other branch uses the three-argument form ending in 12.
            dataList.add(
                PictureData(168, R.drawable.ic_flag_1, "", 0)
            )
            dataList.add(
                PictureData(125, R.drawable.ic_flag_2, "", 0)
            )
            dataList.add(
                PictureData(126, R.drawable.ic_flag_3, "", 0)
            )
            dataList.add(
                PictureData(127, R.drawable.ic_flag_4, "", 0)
            )
            dataList.add(
                PictureData(128, R.drawable.ic_flag_5, "", 0)
            )
            dataList.add(
                PictureData(129, R.drawable.ic_flag_6, "", 0)
            )
            dataList.add(
                PictureData(130, R.drawable.ic_flag_7, "", 0)
            )
            dataList.add(
                PictureData(131, R.drawable.ic_flag_8, "", 0)
            )
            dataList.add(
                PictureData(132, R.drawable.ic_flag_9, "", 0)
            )

            // The list keeps insertion order rather than id order, so 168 comes first and 156
            // follows 132. The branch adds 38 entries in all.
            dataList.add(
                PictureData(156, R.drawable.ic_flag_6, "", 0)
            )
            dataList.add(
                PictureData(160, R.drawable.ic_flag_11, "", 0)
            )
            dataList.add(
                PictureData(134, R.drawable.ic_flag_11, "", 0)
            )
            dataList.add(
                PictureData(135, R.drawable.ic_flag_12, "", 0)
            )
            dataList.add(
                PictureData(167, R.drawable.ic_flag_13, "", 0)
            )
            dataList.add(
                PictureData(136, R.drawable.ic_flag_14, "", 0)
            )

            dataList.add(
                PictureData(157, R.drawable.ic_flag_6, "", 0)
            )
            dataList.add(
                PictureData(161, R.drawable.ic_flag_11, "", 0)
            )
            dataList.add(
                PictureData(138, R.drawable.ic_flag_15, "", 0)
            )
            dataList.add(
                PictureData(139, R.drawable.ic_flag_16, "", 0)
            )
            dataList.add(
                PictureData(140, R.drawable.ic_flag_17, "", 0)
            )

            dataList.add(
                PictureData(158, R.drawable.ic_flag_6, "", 0)
            )
            dataList.add(
                PictureData(141, R.drawable.ic_flag_18, "", 0)
            )
            dataList.add(
                PictureData(142, R.drawable.ic_flag_19, "", 0)
            )
            dataList.add(
                PictureData(143, R.drawable.ic_flag_20, "", 0)
            )
            dataList.add(
                PictureData(144, R.drawable.ic_flag_21, "", 0)
            )
            dataList.add(
                PictureData(145, R.drawable.ic_flag_22, "", 0)
            )

            dataList.add(
                PictureData(159, R.drawable.ic_flag_6, "", 0)
            )
            dataList.add(
                PictureData(146, R.drawable.ic_flag_23, "", 0)
            )
            dataList.add(
                PictureData(147, R.drawable.ic_flag_24, "", 0)
            )
            dataList.add(
                PictureData(148, R.drawable.ic_flag_25, "", 0)
            )
            dataList.add(
                PictureData(162, R.drawable.ic_flag_11, "", 0)
            )
            dataList.add(
                PictureData(149, R.drawable.ic_flag_26, "", 0)
            )

            dataList.add(
                PictureData(150, R.drawable.ic_flag_27, "", 0)
            )
            dataList.add(
                PictureData(151, R.drawable.ic_flag_28, "", 0)
            )
            dataList.add(
                PictureData(163, R.drawable.ic_flag_11, "", 0)
            )
            dataList.add(
                PictureData(153, R.drawable.ic_flag_30, "", 0)
            )
            dataList.add(
                PictureData(154, R.drawable.ic_flag_31, "", 0)
            )
            dataList.add(
                PictureData(155, R.drawable.ic_flag_32, "", 0)
            )
            // The list is submitted once, after it has been built in full, rather than growing
            // inside the adapter.
            adapter.submitList(dataList)
        }

        1 -> {
            // Christmas Holiday all data
            val dataList = mutableListOf<PictureData>()
            // Christmas entries take ids 1 to 10 in order, one per drawable.
            dataList.add(PictureData(1, R.drawable.noel2, 12))
            dataList.add(PictureData(2, R.drawable.noel3, 12))
            dataList.add(PictureData(3, R.drawable.noel4, 12))
            dataList.add(PictureData(4, R.drawable.noel5, 12))
            dataList.add(PictureData(5, R.drawable.noel6, 12))
            dataList.add(PictureData(6, R.drawable.noel7, 12))
            dataList.add(PictureData(7, R.drawable.noel8, 12))
            dataList.add(PictureData(8, R.drawable.noel9, 12))
            dataList.add(PictureData(9, R.drawable.noel10, 12))
            dataList.add(PictureData(10, R.drawable.noel11, 12))
            adapter.submitList(dataList)
        }

        2 -> {
            // New Year
            val dataList = mutableListOf<PictureData>()
            dataList.add(PictureData(12, R.drawable.newyear1, 12))
            dataList.add(PictureData(13, R.drawable.newyear2, 12))
            dataList.add(PictureData(14, R.drawable.newyear3, 12))
            dataList.add(PictureData(15, R.drawable.newyear4, 12))
            dataList.add(PictureData(16, R.drawable.newyear5, 12))
            // This entry's id stays 17 in sequence even though it points at a differently named
            // drawable.
            dataList.add(PictureData(17, R.drawable.test_size, 12))
            dataList.add(PictureData(18, R.drawable.newyear7, 12))
            dataList.add(PictureData(19, R.drawable.newyear8, 12))
            dataList.add(PictureData(20, R.drawable.newyear9, 12))
            dataList.add(PictureData(21, R.drawable.newyear10, 12))
            dataList.add(PictureData(22, R.drawable.newyear11, 12))
            dataList.add(PictureData(23, R.drawable.newyear12, 12))
            adapter.submitList(dataList)
        }

        3 -> {
            // Flower all data
            val dataList = mutableListOf<PictureData>()
            dataList.add(PictureData(24, R.drawable.flower1, 12))
            dataList.add(PictureData(25, R.drawable.flower2, 12))
            dataList.add(PictureData(26, R.drawable.flower3, 12))
            dataList.add(PictureData(27, R.drawable.flower4, 12))
            dataList.add(PictureData(28, R.drawable.flower5, 12))
            dataList.add(PictureData(29, R.drawable.flower6, 12))
            dataList.add(PictureData(30, R.drawable.flower7, 12))
            dataList.add(PictureData(31, R.drawable.flower8, 12))
            dataList.add(PictureData(32, R.drawable.flower9, 12))
            dataList.add(PictureData(33, R.drawable.flower10, 12))
            adapter.submitList(dataList)
        }

        4 -> {
            // Time for Kids all data
            val dataList = mutableListOf<PictureData>()
            dataList.add(PictureData(37, R.drawable.kidtime1, 12))
            dataList.add(PictureData(38, R.drawable.kidtime2, 12))
            dataList.add(PictureData(39, R.drawable.kidtime3, 12))
            dataList.add(PictureData(40, R.drawable.kidtime4, 12))
            dataList.add(PictureData(41, R.drawable.kidtime5, 12))
            dataList.add(PictureData(42, R.drawable.kidtime6, 12))
            dataList.add(PictureData(43, R.drawable.kidtime7, 12))

            // Each entry keeps its own fixed id, so removing an entry shifts only list positions,
            // not the ids of the entries that remain.
            dataList.add(PictureData(46, R.drawable.kidtime10, 12))
            dataList.add(PictureData(47, R.drawable.kidtime11, 12))
            dataList.add(PictureData(48, R.drawable.kidtime12, 12))
            adapter.submitList(dataList)
        }

        5 -> {
            // Fashion all data
            val dataList = mutableListOf<PictureData>()
            dataList.add(PictureData(49, R.drawable.fashion_1, 12))
            dataList.add(PictureData(50, R.drawable.fashion_5, 12))
            dataList.add(PictureData(51, R.drawable.fashion_6, 12))
            dataList.add(PictureData(52, R.drawable.fashion_7, 12))
            dataList.add(PictureData(53, R.drawable.fashion_9, 12))
            // At five entries this is the shortest of the themed lists.
            adapter.submitList(dataList)
        }

        6 -> {
            // Car all data
            val dataList = mutableListOf<PictureData>()
            dataList.add(PictureData(61, R.drawable.car1, 12))
            dataList.add(PictureData(62, R.drawable.car2, 12))
            dataList.add(PictureData(63, R.drawable.car3, 12))
            dataList.add(PictureData(64, R.drawable.car4, 12))
            dataList.add(PictureData(65, R.drawable.car5, 12))
            dataList.add(PictureData(66, R.drawable.car6, 12))
            dataList.add(PictureData(67, R.drawable.car7, 12))
            dataList.add(PictureData(68, R.drawable.car8, 12))
            dataList.add(PictureData(69, R.drawable.car9, 12))
            dataList.add(PictureData(70, R.drawable.car10, 12))
            dataList.add(PictureData(71, R.drawable.car11, 12))
            dataList.add(PictureData(72, R.drawable.car12, 12))
            dataList.add(PictureData(73, R.drawable.car13, 12))
            dataList.add(PictureData(74, R.drawable.car14, 12))
            adapter.submitList(dataList)
        }

        7 -> {
            // Landscape all data
            val dataList = mutableListOf<PictureData>()
            dataList.add(PictureData(75, R.drawable.lanscape1, 12))
            dataList.add(PictureData(76, R.drawable.lanscape2, 12))
            dataList.add(PictureData(77, R.drawable.lanscape3, 12))
            dataList.add(PictureData(78, R.drawable.lanscape4, 12))
            dataList.add(PictureData(79, R.drawable.lanscape5, 12))

            dataList.add(PictureData(81, R.drawable.lanscape7, 12))
            dataList.add(PictureData(82, R.drawable.lanscape8, 12))
            dataList.add(PictureData(83, R.drawable.lanscape9, 12))
            dataList.add(PictureData(84, R.drawable.lanscape10, 12))
            dataList.add(PictureData(85, R.drawable.lanscape11, 12))
            dataList.add(PictureData(86, R.drawable.lanscape12, 12))
            dataList.add(PictureData(87, R.drawable.lanscape13, 12))
            dataList.add(PictureData(88, R.drawable.lanscape14, 12))
            adapter.submitList(dataList)
        }

        8 -> {
            // Fantasy all data
            val dataList = mutableListOf<PictureData>()
            dataList.add(PictureData(89, R.drawable.fantasy1, 12))
            dataList.add(PictureData(90, R.drawable.fantasy2, 12))
            dataList.add(PictureData(91, R.drawable.fantasy3, 12))
            dataList.add(PictureData(92, R.drawable.fantasy4, 12))
            dataList.add(PictureData(93, R.drawable.fantasy5, 12))

            dataList.add(PictureData(94, R.drawable.fantasy6, 12))
            dataList.add(PictureData(95, R.drawable.fantasy7, 12))
            dataList.add(PictureData(96, R.drawable.fantasy8, 12))
            dataList.add(PictureData(97, R.drawable.fantasy9, 12))
            dataList.add(PictureData(98, R.drawable.fantasy10, 12))
            dataList.add(PictureData(99, R.drawable.fantasy11, 12))
            dataList.add(PictureData(100, R.drawable.fantasy12, 12))
            dataList.add(PictureData(101, R.drawable.fantasy13, 12))
            dataList.add(PictureData(102, R.drawable.fantasy14, 12))
            dataList.add(PictureData(103, R.drawable.fantasy15, 12))
            adapter.submitList(dataList)
        }

        else -> {
            // Animal all data
            val dataList = mutableListOf<PictureData>()
            // The default branch, reached for every bookType not matched above; it adds 20 animal
            // entries.
            dataList.add(PictureData(104, R.drawable.animal1, 12))
            dataList.add(PictureData(105, R.drawable.animal2, 12))
            dataList.add(PictureData(106, R.drawable.animal3, 12))
            dataList.add(PictureData(107, R.drawable.animal4, 12))
            dataList.add(PictureData(108, R.drawable.animal5, 12))

            dataList.add(PictureData(109, R.drawable.animal6, 12))
            dataList.add(PictureData(110, R.drawable.animal7, 12))
            dataList.add(PictureData(111, R.drawable.animal8, 12))
            dataList.add(PictureData(112, R.drawable.animal9, 12))
            dataList.add(PictureData(113, R.drawable.animal10, 12))
            dataList.add(PictureData(114, R.drawable.animal11, 12))
            dataList.add(PictureData(115, R.drawable.animal12, 12))
            dataList.add(PictureData(116, R.drawable.animal13, 12))
            dataList.add(PictureData(117, R.drawable.animal14, 12))
            dataList.add(PictureData(118, R.drawable.animal15, 12))
            dataList.add(PictureData(119, R.drawable.animal16, 12))
            dataList.add(PictureData(120, R.drawable.animal17, 12))
            dataList.add(PictureData(121, R.drawable.animal18, 12))
            dataList.add(PictureData(122, R.drawable.animal19, 12))
            dataList.add(PictureData(124, R.drawable.animal21, 12))
            adapter.submitList(dataList)
        }
    }
}

    /**
     * Inflates without a parent, using the activity's own layoutInflater.
     */
    override fun createBinding(): ActivitySeasonsBinding = ActivitySeasonsBinding.inflate(layoutInflater)

    /**
     * The order matters: bookType has to be set before loadSeasonItems reads it. The first read of
     * adapter, inside loadSeasonItems, creates it, and the filled adapter is then attached to
     * rcvSeason before the view model load starts.
     */
    override fun readArguments() {
        // The launching intent must carry extras; the non-null assertion throws a
        // NullPointerException if it has none.
        args = intent.extras!!
     // A missing key yields DEFAULT_TYPE, so the flag list is shown.
     bookType = args.getInt("type_book", DEFAULT_TYPE)
        loadSeasonItems(bookType)
        binding.rcvSeason.adapter = adapter
        // This load is started here and again on every onResume.
        viewModel.launchLoad()
    }

    override fun bindListeners() {
        // A LifecycleOwner-bound observer only gets updates while the activity is at least started
        // and is removed when it is destroyed. SeasonsCallback gets 0 here and 1 as the item click
        // handler below.
        viewModel.stateLiveData.observe(this, SeasonsCallback(this, 0))
        // The same handler class is given 0 for the back icon and 1 for the settings icon.
        binding.ivBack.setOnClickListener(ClickHandler(this, 0))
        binding.ivSetting.setOnClickListener(ClickHandler(this, 1))
        adapter.onClick = SeasonsCallback(this, 1)
        // The coroutine runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { loadSeasons() }
    }

    /**
     * Exactly one of the two ad slots can become visible. The banner path hides frAds first, and
     * the native path hides banner first.
     */
    override fun setupAds() {
        setAppBackground(R.drawable.bg_app)
        if (!l_2.h().o()) {
            ViewUtils.hide(binding.frAds)
            // The banner needs the "banner_all" preference, canShowAds() and canRequestAds() all
            // to be true; when any one fails, the banner container is hidden.
            if (preferenceHelper.isEnabled("banner_all")) {
                if (canShowAds() && t_2.e(this).b.canRequestAds()) {
                    ViewUtils.show(binding.banner)
                    val TAG = "BannerPlugin"
                    val adUnitId: String = getString(R.string.banner_all)
                    // The Remote Config long is narrowed with toInt. A fetched value of 30 makes
                    // both the refresh rate and the threshold 30, and an unset key reads as 0
                    // under Remote Config's default.
                    val cbFetchIntervalSec: Int =
                        FirebaseRemoteConfig.getInstance().getLong("cb_fetch_interval").toInt()
                    // Fixed at 2 and also passed through a_2.A in the log line below.
                    val bannerType: Int  = 2
                    val refreshRateSec: Int = cbFetchIntervalSec
                    val minCoverageThreshold: Int = cbFetchIntervalSec
                    // The shimmer view group is passed to x together with the unit id and timing
                    // values.
                    val adView = l_2.h()
                        .x(
                            this,
                            adUnitId,
                            bannerType,
                            refreshRateSec,
                            minCoverageThreshold,
                            findViewById<ViewGroup>(R.id.shimmer)
                        )
                    // The returned view fills the banner container's width and wraps its height.
                    findViewById<ViewGroup>(R.id.banner)
                        .addView(
                            adView,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                    // Logs the banner settings under the tag "BannerPlugin" before the load
                    // starts.
                    Log.d(
                        TAG,
                        "\n adUnitId = $adUnitId\n bannerType = ${a_2.A(bannerType)}\n refreshRateSec = $refreshRateSec\n cbFetchIntervalSec = $cbFetchIntervalSec"
                    )
                    // Called only after the view has been added to the hierarchy.
                    adView.load()
                } else ViewUtils.hide(binding.banner)
            } else ViewUtils.hide(binding.banner)
        } else {
            ViewUtils.hide(binding.banner)
            // The native slot needs AdCache.canShowNative, canRequestAds() and canShowAds(); when
            // any one fails, frAds is hidden.
            if (AdCache.canShowNative) {
                if (t_2.e(this).b.canRequestAds() && canShowAds()) {
                    ViewUtils.show(binding.frAds)
                    // With no cached native ad, a new one is requested through q with
                    // NativeAdCallback given 6; otherwise the cached ad is shown in a freshly
                    // inflated layout.
                    if (AdCache.nativeAll == null) {
                        binding.frAds.visibility = (View.VISIBLE)
                        l_2.h()
                            .q(
                                this,
                                NativeAdCallback(this, 6),
                                getString(R.string.native_all)
                            )
                    } else {
                        // Inflating with a null root means the layout_ attributes of the XML root
                        // are not applied, so the view takes the container's default layout params
                        // on addView.
                        val adView = LayoutInflater.from(this)
                            .inflate(R.layout.layout_native_small_media_new, null) as NativeAdView
                        // Clearing first leaves exactly one ad view in frAds, even if setupAds
                        // runs again.
                        binding.frAds.removeAllViews()
                        binding.frAds.addView(adView)
                        // Passes the cached ad and the inflated NativeAdView to r.
                        l_2.h().r(AdCache.nativeAll, adView)
                    }
                } else ViewUtils.hide(
                    binding.frAds
                )
            } else ViewUtils.hide(binding.frAds)
        }
    }

    /**
     * Runs on each return to the foreground. It restarts the load, rebuilds the list for the
     * stored bookType and resets the title from args.
     */
    override fun onResume() {
        super.onResume()
        // Clears the inherited loading flag on every resume.
        isLoadingVisible = false
        viewModel.launchLoad()
        // Builds and submits a new list even when the category has not changed.
        loadSeasonItems(bookType)
        // Forces every visible row to bind again, whether or not the submitted list differs from
        // the old one.
        adapter.notifyDataSetChanged()
        // If "name_season" is missing, getString returns null and the TextView shows empty text.
        val name = args.getString("name_season")
        binding.tvTitle.text = name
    }

    /**
     * The interstitial path needs all five checks to pass. They are tested left to right and stop
     * at the first false one, so isNetworkAvailable runs only when the others succeed. On that
     * path this method calls neither finish nor super.
     */
    override fun onBackPressed() {
        if (canShowAds() && AdCache.canShowInterstitial && t_2.e(this).b.canRequestAds() && l_2.h().o() && isNetworkAvailable()
        ) l_2.h().p(
            this,
            getString(R.string.inter_back),
            InterstitialCallback(this, 2)
        )
        else {
            // Without an interstitial, the activity finishes and then plays the exit transition.
            // super.onBackPressed is not called on either path.
            finish()
            ViewUtils.transitionOut(this)
        }
    }

    /**
     * These inherited ad hooks are overridden to do nothing on this screen.
     */
    override fun onAdsHidden() {}
    override fun onAdsClosed() {}

}
