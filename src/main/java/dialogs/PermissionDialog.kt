/*
 * Shows a bottom sheet that reflects storage permission state with a switch image and hosts a
 * native ad. setupDialog reads the saved deny count, starts the FlashTimer that flashes the switch
 * every 5 s while access is missing, styles the window edge to edge, and fills or hides the
 * frNativeAds slot. setupListeners wires the switch click, and onResume re-reads the permission so
 * the switch updates after the user returns from system settings. onDestroyView cancels the timer
 * so it stops touching the binding.
 */
package dialogs

import app.util.MultiActionLambda
import ads.AdCache
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import helpers.AppHelpers
import base.BaseBindingBottomDialog
import binding.ViewBinding
import callbacks.NativeAdCallback
import com.dorratro.colorbook.color.painting.number.R
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.t_2
import androidx.core.content.ContextCompat
import contracts.PermissionsContract
import databinding.LayoutPermissionBinding
import listeners.ResultListener
import preferences.PreferenceHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import extensions.setSafeClickListener
import utils.ViewUtils
import utils.canShowAds

class PermissionDialog(
    val dialogContext: Context, val hostActivity: Activity, val preferenceHelper: PreferenceHelper
) : BaseBindingBottomDialog() {

    companion object {
        const val NONE = 0
    }

    var onGranted: (() -> Unit)? = null

    /**
     * Holds the running FlashTimer; FlashTimer.onFinish restarts whatever this field holds, so
     * setting it to null stops further flashing.
     */
    var flashTimer: CountDownTimer? = null
    /**
     * Loaded from the count_deny_storage preference, and 0 when that key is absent.
     */
    var denyStorageCount = 0
    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * fragment is created, as the Activity Result API requires; ResultListener receives the
     * results with type code 6.
     */
    val permissionLauncher = registerForActivityResult(PermissionsContract(), ResultListener(this, 6))

    override fun createBinding(): ViewBinding {
        return LayoutPermissionBinding.inflate(layoutInflater)
    }

    override fun setupDialog() {
        preferenceHelper.getBoolean("is_storage_granted")
        denyStorageCount = preferenceHelper.sharedPreferences().getInt("count_deny_storage", 0)

        // start() returns the timer itself, so flashTimer holds the running instance that
        // FlashTimer.onFinish restarts, until onDestroyView cancels it.
        flashTimer = FlashTimer(this).start()
        // Clears translucent navigation and lets the window draw the system bar background, so
        // that the white_blur navigation bar color set next takes effect.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog?.window?.navigationBarColor = ContextCompat.getColor(dialogContext, R.color.white_blur)
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
        // behavior stays null when the dialog is not a BottomSheetDialog, and the call below
        // is then skipped.
        var bottomSheetDialog = dialog as? BottomSheetDialog
        var behavior = bottomSheetDialog?.getBehavior()
        behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        // Hides the navigation bar; with immersive sticky, a swipe brings it back only briefly.
        dialog?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        setSwitchState(AppHelpers.isStorageGranted(dialogContext))
        // There are three outcomes: a cached permission ad is bound into frNativeAds; with none
        // cached and requests allowed, a load starts with a NativeAdCallback tagged 5; otherwise
        // the slot is emptied and hidden.
        if (canShowAds(dialogContext) && AdCache.showNativePermission) {
            if (null == AdCache.nativePermissionAd) {
                if (t_2.e(dialogContext).b.canRequestAds() && canShowAds(dialogContext)) {
                    l_2.h().q(
                        dialogContext,
                        NativeAdCallback(this, 5),
                        hostActivity.getString(R.string.native_permission_inapp)
                    )
                } else {
                    (getBinding() as LayoutPermissionBinding).frNativeAds.removeAllViews()
                    ViewUtils.hide((getBinding() as LayoutPermissionBinding).frNativeAds)
                }
            } else {
                val adView = LayoutInflater.from(dialogContext)
                    .inflate(R.layout.layout_native_small_media_new, null) as NativeAdView
                (getBinding() as LayoutPermissionBinding).frNativeAds.removeAllViews()
                (getBinding() as LayoutPermissionBinding).frNativeAds.addView(adView)
                l_2.h().r(AdCache.nativePermissionAd, adView)
            }
        } else {
            (getBinding() as LayoutPermissionBinding).frNativeAds.removeAllViews()
            ViewUtils.hide((getBinding() as LayoutPermissionBinding).frNativeAds)
        }
    }

    override fun setupListeners() {
        setSafeClickListener(
            (getBinding() as LayoutPermissionBinding).switchRecord,
            MultiActionLambda(this, 5)
        )
    }

    fun setSwitchState(isGranted: Boolean) {
        if (isGranted) {
            (getBinding() as LayoutPermissionBinding).switchRecord.setImageResource(
                R.drawable.switch_enable
            )
        } else {
            (getBinding() as LayoutPermissionBinding).switchRecord.setImageResource(
                R.drawable.switch_disable
            )
        }
    }

    /**
     * With the permission ad flag on, false leaves the slot INVISIBLE, so it still takes up its
     * space; with the flag off, the slot is hidden whatever isVisible is.
     */
    fun setNativeAdVisible(isVisible: Boolean) {
        if (AdCache.showNativePermission) {
            if (isVisible) {
                ViewUtils.show((getBinding() as LayoutPermissionBinding).frNativeAds)
            } else {
                (getBinding() as LayoutPermissionBinding).frNativeAds.visibility = View.INVISIBLE
            }
        } else {
            ViewUtils.hide((getBinding() as LayoutPermissionBinding).frNativeAds)
        }
    }

    override fun onDestroyView() {
        // Cancelled before super so that a pending onFinish cannot reach the binding after the
        // view is torn down.
        flashTimer?.cancel()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        l_2.g().f()

        setNativeAdVisible(true)
        // Re-read on every resume, so a grant made in system settings flips the switch when the
        // user comes back.
        setSwitchState(AppHelpers.isStorageGranted(dialogContext))

        (getBinding() as LayoutPermissionBinding).frNativeAds.apply {
            // Sets the final visibility from the flag alone and overrides the call above: VISIBLE
            // when showNativePermission is true, GONE otherwise.
            visibility = if (AdCache.showNativePermission) View.VISIBLE else View.GONE
        }
    }
}
