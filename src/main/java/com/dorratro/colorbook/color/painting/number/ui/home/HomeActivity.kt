/*
 * Hosts the main screen: setupNavigation ties the bottom navigation bar to the NavHostFragment's
 * controller, sets the background and passes a ConsentResultListener to the consent object.
 * onBackPressed and onResume read counters stored in preferences to choose between a rate dialog
 * and the exit dialog. Before showExitDialog builds its dialog, and before either rate dialog
 * opens, the shared exitCallback is called with false.
 */
package com.dorratro.colorbook.color.painting.number.ui.home

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import helpers.AppHelpers
import com.dorratro.colorbook.color.painting.number.R
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.t_2
import app.ui.RateDialogFragment
import holder.AdHolder
import ads.AdCache
import utils.ViewUtils
import databinding.DialogExitBinding
import databinding.HomeBinding
import base.BaseActivity
import app.util.RateResultCallback
import app.ads.RateDialogActions
import app.ads.IntroAdCallback
import app.ads.NoOpExitCallback
import app.ads.NativeAdDisplay

class HomeActivity : BaseActivity<HomeBinding>(2) {

    override fun inflateBinding(): HomeBinding = HomeBinding.inflate(layoutInflater)

    fun showBanner() {
        ViewUtils.show(getBinding().banner)
    }

    fun showExitDialog() {
        exitCallback.invoke(false)
        val dialog = Dialog(this)
        // The same holder goes to NativeAdDisplay below, and the else branch reads frAds back
        // through it.
        val adHolder = AdHolder(0)
        val exitBinding: DialogExitBinding = DialogExitBinding.inflate(LayoutInflater.from(this))
        adHolder.binding = exitBinding
        dialog.setContentView(exitBinding.root)
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        // With cancel disabled, back and outside taps do nothing, so Quit (finish) and Cancel
        // (dismiss) are the only ways out.
        dialog.setCancelable(false)
        // The dialog takes the full width and a height that fits its content.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(false)

        exitBinding.linQuit.setOnClickListener { finish() }
        exitBinding.linCancel.setOnClickListener { dialog.dismiss() }

        // If any of the three checks fails, frAds is emptied so the dialog shows no ad content.
        if (l_2.h().o() && t_2.e(this).b.canRequestAds() && AdCache.showNativeExit) {
            l_2.h()
                .q(this, NativeAdDisplay(this, adHolder), getString(R.string.native_exit))
        } else {
            (adHolder.binding as DialogExitBinding).frAds.removeAllViews()
        }
        dialog.show()
    }

    override fun setupContent() {
    }

    override fun bindListeners() {
    }

    override fun setupNavigation() {
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        // Keeps the bottom navigation and the current destination in sync
        getBinding().bnvHostFragment.setupWithNavController(navController)
        setAppBackground(R.drawable.bg_app)

        val consent = t_2.e(this)

        // reset runs only when c() and d() both return false, and the safe call skips it when b is
        // null.
        if (!consent.c() && !consent.d()) consent.b?.reset()

        consent.f(this, ConsentResultListener(this, 18))
    }

    override fun onBackPressed() {
        // The count is read before being stored as count+1, so the first back press sees 0. Until
        // is_rated is true, presses 1, 3, 5 and 7 open the rate dialog and all other presses open
        // the exit dialog; from press 8 on, the count never matches again.
        val countBack = preferences().sharedPreferences().getInt("count_back", 0)
        val isRated = preferences().getBoolean("is_rated")
        preferences().putInt(countBack + 1, "count_back")
        if (!isRated) {
            when (countBack) {
                0, 2, 4, 6 -> {
                    exitCallback.invoke(false)
                    AppHelpers.showRateDialog(supportFragmentManager, RateDialogActions.backPressAction, RateResultCallback(this, 6))
                }
                else -> {
                    showExitDialog()
                }
            }
        } else showExitDialog()
    }

    override fun onResume() {
        super.onResume()
        val isRated = preferences().getBoolean("is_rated")
        val countEdit = preferences().sharedPreferences().getInt("count_edit", 0)
        if (!isRated) {
            // Saving countEdit+1 only when the prompt appears stops it from repeating on every
            // resume at the same count; at 2 it shows once and stores 3.
            if (countEdit == 2 || countEdit == 5 || countEdit == 8 || countEdit == 11) {
                exitCallback.invoke(false)
                AppHelpers.showRateDialog(supportFragmentManager, null, RateDialogActions.editRateAction)
                preferences().putInt(countEdit + 1, "count_edit")
            }
        }

        // With no cached ad, the native_all string and IntroAdCallback(0) go to l_2.h().q, but
        // only if canShowAds() allows it.
        if (AdCache.nativeAll == null)
            if (canShowAds()) l_2.h().q(this, IntroAdCallback(0),
                getString(R.string.native_all) )
    }

    companion object {
        @JvmField
        var exitCallback: (Boolean) -> Unit = NoOpExitCallback.INSTANCE
    }
}
