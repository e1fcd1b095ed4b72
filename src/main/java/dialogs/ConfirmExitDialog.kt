/*
 * Builds a non-cancelable exit confirmation dialog with a native ad slot and Cancel and Confirm
 * buttons. The context saved in onAttach decides, in setupListeners, whether a cached exit ad is
 * bound into the nativeAds container, a new load is started, or the container is emptied. onStart
 * then gives the window a rounded background and a width 64 px short of the screen.
 */
package dialogs

import ads.AdCache
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager
import base.BaseBindingDialog
import binding.ViewBinding
import callbacks.NativeAdCallback
import com.dorratro.colorbook.color.painting.number.R
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.t_2
import databinding.DialogConfirmExitBinding
import extensions.setSafeClickListener
import utils.canShowAds

class ConfirmExitDialog() : BaseBindingDialog<DialogConfirmExitBinding>() {

    companion object {
        const val NONE = 0
    }

    var onConfirm: (() -> Unit)? = null

    /**
     * Null until onAttach runs; if it is still null when setupListeners runs, the ad container is
     * simply cleared.
     */
    var attachedContext: Context? = null

    override fun createBinding(): ViewBinding {
        return DialogConfirmExitBinding.inflate(layoutInflater)
    }

    override fun setupListeners() {
        val context = attachedContext
        if (context != null) {
            if (t_2.e(context).b.canRequestAds()) {
                if (canShowAds(context) && AdCache.showNativeExit && l_2.h().o()) {
                    // A cached ad is reused; with none cached, a load is started with a
                    // NativeAdCallback tagged 4 and the native_all string, and the container is
                    // left as it is.
                    if (AdCache.nativeExitAd == null) {
                        l_2.h().q(context, NativeAdCallback(this, 4), getString(R.string.native_all))
                    } else {
                        val adView = LayoutInflater.from(context).inflate(
                            R.layout.layout_native_small_media_new, null
                        ) as NativeAdView
                        // Clearing first leaves exactly one ad view in the container, even if
                        // setupListeners runs again.
                        getBinding().nativeAds.removeAllViews()
                        getBinding().nativeAds.addView(adView)
                        l_2.h().r(AdCache.nativeExitAd, adView)
                    }
                } else {
                    getBinding().nativeAds.removeAllViews()
                }
            } else {
                getBinding().nativeAds.removeAllViews()
            }
        } else {
            getBinding().nativeAds.removeAllViews()
        }
        // Cancel and Confirm share one listener class, told apart by type code 0 or 1.
        setSafeClickListener(getBinding().btnCancel, ConfirmExitClickListener(this, NONE))
        setSafeClickListener(getBinding().btnConfirm, ConfirmExitClickListener(this, 1))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(
            resources.getDrawable(R.drawable.bg_rounded_12dp, null)
        )
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        // Worked example: a 1080 px wide display gives a 1016 px wide window, and the height wraps
        // the content.
        dialog?.window?.setLayout(width - 64, WindowManager.LayoutParams.WRAP_CONTENT)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_AppCompat_Dialog_Alert_NoFloating)
        // Back presses and outside taps no longer close the dialog.
        isCancelable = false
    }
}
