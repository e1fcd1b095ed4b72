/*
 * Previews the picture held in AdCache.currentPicture, with back, reset and continue actions.
 * Reset deletes the picture's record through PaintViewModel and its image file, clears
 * AdCache.hasPaintProgress, then opens PaintActivity with the same "typePain" value this screen
 * received. viewModel is lateinit and set in setupViewState, so resetPicture works only after that
 * runs. A banner is added only when the "banner_all" preference is on, the network is available
 * and canRequestAds() passes. Otherwise the banner view is hidden.
 */
package com.dorratro.colorbook.color.painting.number.ui.preview

import android.content.Intent
import android.util.Log
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorratro.colorbook.color.painting.number.R
import com.dorratro.colorbook.color.painting.number.ui.paint.PaintActivity
import com.dorratro.colorbook.color.painting.number.ui.paint.PaintViewModel
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.t_2
import ads.AdCache
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import databinding.PreviewPictureBinding
import java.io.File
import utils.click
import utils.inv

class PreviewPictureActivity : BaseActivity<PreviewPictureBinding>(7) {
    /**
     * Stays -1 when the launching intent carries no "typePain" extra, and is passed on unchanged.
     */
    var paintType: Int = -1
    lateinit var viewModel : PaintViewModel
    /**
     * Needs a non-null AdCache.currentPicture, since both uses throw otherwise. The preview
     * finishes after starting PaintActivity, so going back from the new paint screen does not
     * return here.
     */
    fun resetPicture() {
        viewModel.deletePicture(AdCache.currentPicture!!)
        AdCache.hasPaintProgress = false
        File(AdCache.currentPicture!!.filePath).delete()
        val intent = Intent(this, PaintActivity::class.java)
        intent.putExtra("typePain", paintType)
        startActivity(intent)
        finish()
        Log.d("dnc", "resetPicture: finish Preview")
    }

    override fun setupAds() {
        // With skipMemoryCache(true), each load goes through Glide's disk cache or the file rather
        // than an in-memory bitmap.
        Glide.with(this).load(AdCache.currentPicture?.filePath).diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true).into(binding.ivPreview)
        setAppBackground(R.drawable.bg_app)
        if (preferences().getBoolean("banner_all")) {
            if (isNetworkAvailable() && t_2.e(this).b.canRequestAds()) {
                val adUnitId = getString(R.string.banner_all)
                val bannerType = 2
                // The remote-config long is narrowed to Int and passed as both interval arguments.
                val cbFetchIntervalSec = FirebaseRemoteConfig.getInstance().getLong("cb_fetch_interval").toInt()

                l_2.h()
                val bannerContainer = findViewById<ViewGroup>(R.id.banner)
                val shimmer = findViewById<ViewGroup>(R.id.shimmer)
                val bannerView = l_2.h().x(
                    this, adUnitId, bannerType,
                    cbFetchIntervalSec,
                    cbFetchIntervalSec, shimmer
                )
                // The banner is added at full width and its own height, then loaded only after
                // being attached.
                bannerContainer.addView(
                    bannerView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                Log.d(
                    "BannerPlugin", "\n adUnitId = " + adUnitId + "\n bannerType = " +
                            com.mbridge.msdk.video.signal.communication.a_2.A(bannerType) +
                            "\n refreshRateSec = " + cbFetchIntervalSec +
                            "\n cbFetchIntervalSec = " + cbFetchIntervalSec
                )

                bannerView.load()
            } else {
                binding.banner.inv()
            }
        } else {
            binding.banner.inv()
        }
    }

    override fun createBinding(): ViewBinding = PreviewPictureBinding.inflate(layoutInflater)

    override fun setupViewState() {
        viewModel = ViewModelProvider(this).get(PaintViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Only an explicit true for "disable_ads_resume" skips this call. A missing extra defaults
        // to false.
        if (!intent.getBooleanExtra("disable_ads_resume", false))
            l_2.g().f()
    }

    override fun setupListeners() {
        // Read before the listeners are set, so the reset handler below passes on the intent's
        // value.
        paintType = intent.getIntExtra("typePain", -1)

        binding.ivBack.click {
            finish()
        }
        binding.btnReset.click {
            resetPicture()
        }
        binding.btnContinue.click {
            nextScreen(this, null)
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
