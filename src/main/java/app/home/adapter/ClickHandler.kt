/*
 * Implements one shared click listener whose behaviour is chosen by an integer type, with target
 * and data cast to whatever that type expects. Type 0 animates a home book row and reports its
 * book through the HomeAdapter callback. Type 1 moves the language selection to the tapped row,
 * enables the Done button and, on the first selection only, shows or requests a native ad. Type 2
 * opens this app's system settings page from a dialog, and every other type forwards the click to
 * a listener held by an e_2 object. Each type needs matching target and data objects, or the casts
 * throw ClassCastException when the tap arrives.
 */
package app.home.adapter

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import ads.AdCache
import com.dorratro.colorbook.color.painting.number.R
import com.dorratro.colorbook.color.painting.number.ui.language.LanguageActivity
import com.dorratro.colorbook.color.painting.number.ui.permission.PermissionActivity
import com.google.android.gms.ads.nativead.NativeAdView
import com.ironsource.sdk.k.e_2
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.t_2
import language.LanguageAdapter
import language.LanguageItem
import language.LanguageScreen
import language.LanguageViewHolder
import language.NativeAdLoadCallback
import utils.ViewUtils

class ClickHandler(
    @field:JvmField val type: Int,
    @JvmField
    val target: Any,
    @JvmField
    val data: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val bookViewHolder = this.target as BookViewHolder
                val homeAdapter = this.data as HomeAdapter
                val loadAnimation = AnimationUtils.loadAnimation(
                    bookViewHolder.binding.root
                        .context, R.anim.viewpush
                )
                view.startAnimation(loadAnimation)
                // The position is read at tap time, so the reported book follows the row's current
                // binding; nothing is reported while onItemClick is null.
                homeAdapter.onItemClick?.invoke(homeAdapter.items[bookViewHolder.absoluteAdapterPosition])
            }

            1 -> {
                val languageViewHolder = this.target as LanguageViewHolder
                val languageAdapter = this.data as LanguageAdapter
                // Clearing every flag before setting one leaves exactly one language selected;
                // tapping row 3 after row 1 leaves only row 3 true.
                val iterator: Iterator<LanguageItem> = languageViewHolder.adapter.items.iterator()
                while (iterator.hasNext()) {
                    iterator.next().selected = false
                }
                languageAdapter.items[languageViewHolder.adapterPosition].selected = true
                // A full refresh is used because both the old and the new selected rows change
                // appearance.
                languageAdapter.notifyDataSetChanged()
                if (languageAdapter.listener != null) {
                    val languageActivity = languageAdapter.listener as LanguageActivity?
                    languageActivity!!.binding.btnDone.setEnabled(true)
                    languageActivity.binding.btnDone.alpha = 1f
                    // The flag is cleared before any checks, so later selections skip this whole
                    // ad block even when this attempt ends by hiding the container.
                    if (languageActivity.adsEnabled) {
                        languageActivity.adsEnabled = false
                        Log.d(
                            "lumo",
                            "loadAdsLang - " + languageActivity.canShowAds() + "- " + t_2.e(
                                languageActivity
                            ).b.canRequestAds() + " - " + AdCache.languageAdEnabled + " "
                        )
                        // All three checks must pass; if any one fails, the ad container is
                        // hidden.
                        if (languageActivity.canShowAds() && t_2.e(languageActivity).b.canRequestAds() && AdCache.languageAdEnabled) {
                            Log.d("lumo", "loadAdsLang in")
                            // A cached ad is shown at once in a freshly inflated view; otherwise a
                            // load is requested and the activity is handed to
                            // NativeAdLoadCallback.
                            if (AdCache.nativeLanguage != null) {
                                Log.d("lumo", "loadAdsLang 1 ")
                                ViewUtils.show(languageActivity.binding.nativeAds)
                                var adView: NativeAdView
                                // The layout depends on l_2.h().o(): ads_native_lang_full when it
                                // returns true, layout_native_bottom otherwise.
                                if (l_2.h().o()) {
                                    adView =
                                        LayoutInflater.from(languageActivity)
                                            .inflate(R.layout.ads_native_lang_full, null) as NativeAdView
                                } else {
                                    adView =
                                        LayoutInflater.from(languageActivity)
                                            .inflate(R.layout.layout_native_bottom, null) as NativeAdView
                                }
                                // Clearing first keeps a single ad view in the container on
                                // repeated calls.
                                languageActivity.binding.nativeAds.removeAllViews()
                                languageActivity.binding.nativeAds.addView(adView)
                                l_2.h().r(AdCache.nativeLanguage, adView)
                            } else {
                                Log.d("lumo", "loadAdsLang 2")
                                ViewUtils.show(languageActivity.binding.nativeAds)
                                l_2.h().q(
                                    languageActivity,
                                    NativeAdLoadCallback(languageActivity, 0),
                                    languageActivity.getString(R.string.native_language_select)
                                )
                            }
                        } else {
                            Log.d("lumo", "loadAdsLang fa")
                            ViewUtils.hide(languageActivity.binding.nativeAds)
                        }
                    }
                }
            }

            2 -> {
                val permissionActivity = this.target as PermissionActivity?
                val dialog = this.data as Dialog?
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package URI points the settings screen at this app's own details page.
                intent.setData(Uri.fromParts("package", permissionActivity!!.packageName, null))
                // Request code 135 lets the activity recognise the return from settings in its
                // result handling.
                permissionActivity.startActivityForResult(intent, 135)
                dialog!!.dismiss()
            }

            else -> {
                // Any type other than 0, 1 or 2 lands here; data is passed to the listener in
                // field a, and the click is dropped when that field is null.
                val ironSourceView = this.target as e_2
                val viewName = this.data as e_2.b_2
                val listener = ironSourceView.a
                if (listener != null) {
                    listener.a(viewName)
                }
            }
        }
    }
}
