/*
 * Runs the launch splash: it shows the animated logo and progress and the ads notice, then either
 * opens the language screen after a fixed 3000 ms or builds a PendingAd when ads are enabled. It
 * also creates an in-app update manager in setupViews, asks for update info on each resume, and
 * finishes the listener's activity when the update request returns without RESULT_OK. onDestroy
 * clears handler and unregisters the update listener, and onStop dismisses the ad loader's loading
 * dialog.
 */
package com.dorratro.colorbook.color.painting.number.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import ads.PendingAd
import base.BaseActivity
import com.bumptech.glide.Glide
import com.dorratro.colorbook.color.painting.number.R
import com.dorratro.colorbook.color.painting.number.ui.language.LanguageActivity
import com.nlbn.ads.util.AdManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivitySplashBinding
import inappupdate.InAppUpdateManager
import splashupdate.SplashUpdateListener

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    private lateinit var inAppUpdate: InAppUpdateManager

    private var pendingAd: PendingAd? = null

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Opens LanguageActivity marked as coming from splash, with NEW_TASK and CLEAR_TASK so the old
     * task is cleared and back cannot return here, then finishes.
     */
    fun openLanguageScreen() {
        val intent = Intent(this@SplashActivity, LanguageActivity::class.java)
        intent.putExtra("from_splash", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    override fun loadNativeAds() {
        setAppBackground(R.drawable.bg_app)
    }

    override fun inflateBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }


    override fun setupViews() {
        Glide.with(this).load(R.drawable.gif_logo).into(binding.ivLogo)
        Glide.with(this).load(R.drawable.gif_progress).into(binding.ivProgress)
        binding.tvLoadAds.text = getString(R.string.this_action_can_contain_ads)

        // With ads on, PendingAd takes over and no timer is posted. Otherwise the language screen
        // opens 3000 ms later through handler on the main looper.
        if (isAdsEnabled()) {
            pendingAd = PendingAd(this, 3)
        } else {
            handler.postDelayed({
                openLanguageScreen()
            }, 3000L)
        }

        // The manager is created after the ad or timer path is chosen and reads the stored
        // force_update flag.
        val forceUpdate = preferences().getBoolean("force_update")
        inAppUpdate = InAppUpdateManager(this, forceUpdate, SplashUpdateListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val update = inAppUpdate
        // the update flow was cancelled or failed
        if (requestCode == 500 && resultCode != RESULT_OK) {
            // Finishes the activity held by the listener, which is this one, passed to
            // SplashUpdateListener in setupViews.
            update.listener.activity.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A splash left before its 3000 ms opens no language screen.
        handler.removeCallbacksAndMessages(null)
        // isInitialized guards the case where the activity is destroyed before setupViews created
        // the manager.
        if (::inAppUpdate.isInitialized) {
            val update = inAppUpdate
            update.updateManager.unregisterListener(update)
        }
    }

    override fun onResume() {
        super.onResume()
        if (::inAppUpdate.isInitialized) {
            val update = inAppUpdate
            // Each resume fetches fresh update info and passes it to onUpdateInfo only when the
            // request succeeds.
            update.updateManager.appUpdateInfo.addOnSuccessListener { info ->
                update.onUpdateInfo(info)
            }
        }

        val adLoader = AdManager.getSplashAdLoader()
        val ad = pendingAd
        // A pending splash ad is shown 1000 ms after resume on a separate Handler, so clearing
        // handler in onDestroy does not remove this post.
        if (adLoader.isAdPending()) {
            Handler(mainLooper).postDelayed({
                // pendingAd is null here when ads were disabled in setupViews.
                adLoader.showPendingAd(this, ad)
            }, 1000)
        }
    }

    override fun onStop() {
        super.onStop()
        val adLoader = AdManager.getSplashAdLoader()
        val dialog = adLoader.loadingDialog
        // Dismisses only a dialog that exists and is showing, so leaving the screen does not leave
        // it open.
        if (dialog != null && dialog.isShowing) {
            adLoader.loadingDialog.dismiss()
        }
    }

    companion object {
        private const val DEFAULT_VALUE: Int = 0
    }

}
