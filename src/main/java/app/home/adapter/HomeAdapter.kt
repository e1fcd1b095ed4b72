/*
 * Feeds a RecyclerView with a mixed list of book rows and native ad rows, all taken from items.
 * getItemViewType maps each item's type to a view type. onCreateViewHolder builds the matching
 * binding by hand, and onBindViewHolder fills it. Books get an image through Glide and a name,
 * while ad rows show a cached home ad, request a new one, or collapse. Book taps reach onItemClick
 * through the ClickHandler that BookViewHolder attaches, and ad holders read preferenceHelper
 * through their adapter reference.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ads.AdCache
import callbacks.NativeAdCallback
import com.bumptech.glide.Glide
import com.dorratro.colorbook.color.painting.number.R
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.l_2
import databinding.ItemBookHomeBinding
import databinding.ItemAdsBinding
import model.BookItem
import preferences.PreferenceHelper
import utils.ViewUtils
import utils.isNetworkConnected

class HomeAdapter(val preferenceHelper: PreferenceHelper) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClick: ((BookItem) -> Unit)? = null
    var items: List<BookItem> = emptyList()
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Item type 0 becomes an ad row; any other value, such as 2 or -1, becomes a book row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].type == 0) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val adsHolder: NativeAdViewHolder = holder as NativeAdViewHolder
                // Padding is set again on every bind because hideAd zeroes it; setPadding takes
                // pixels.
                adsHolder.binding.root.setPadding(48, 12, 48, 12)
                // Ads are attempted only when the native_home preference is true and l_2.h().o()
                // returns true; otherwise the row collapses.
                if (adsHolder.adapter.preferenceHelper.getBoolean("native_home") && l_2.h()
                        .o()) {
                    if (AdCache.nativeHome != null) {
                        val adView = LayoutInflater.from(adsHolder.context)
                            .inflate(R.layout.layout_native_small_media_new, null) as NativeAdView
                        val nativeAds = adsHolder.binding.nativeAds as FrameLayout
                        // Clearing first stops ad views from stacking when a holder is rebound;
                        // showing undoes an earlier hideAd.
                        nativeAds.removeAllViews()
                        nativeAds.addView(adView)
                        ViewUtils.show(nativeAds)
                        l_2.h().r(AdCache.nativeHome, adView)
                    } else {
                        // With no cached ad, a load is requested only while online, with the
                        // holder and 2 passed to NativeAdCallback; offline rows collapse instead.
                        if (adsHolder.context.isNetworkConnected()) {
                            l_2.h()
                                .q(
                                    adsHolder.context,
                                    NativeAdCallback(adsHolder, 2),
                                    adsHolder.context.getString(R.string.native_home)
                                )
                        } else adsHolder.hideAd()
                    }
                } else {
                    adsHolder.hideAd()
                }
            }

            1 -> {
                val bookHolder: BookViewHolder = holder as BookViewHolder
                val book: BookItem = items[position]
                val binding: ItemBookHomeBinding = bookHolder.binding

                // Only imgContent and the name are bound here; imgBackground is never set during
                // binding.
                Glide.with(binding.root).load(book.image).into(binding.imgContent)
                binding.tvNameBook.text = book.name
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 0) {
            val view = inflater.inflate(R.layout.item_ads, parent, false)
            // missingId tracks each lookup so the exception names the first absent view; if
            // native_ads exists but rl_native does not, the message names rl_native.
            var missingId = R.id.native_ads
            val nativeAds = ViewUtils.findChildViewById(R.id.native_ads, view) as FrameLayout?
            if (nativeAds != null) {
                missingId = R.id.rl_native
                val rlNative = ViewUtils.findChildViewById(R.id.rl_native, view) as RelativeLayout?
                if (rlNative != null) {
                    // The inflated root must be a ConstraintLayout, or this cast throws.
                    val binding = ItemAdsBinding(view as ConstraintLayout, nativeAds, rlNative, 0)
                    return NativeAdViewHolder(this, binding)
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Every view type other than 0 builds a book row; imgBackground, imgContent and tvNameBook
        // are checked in that order, and the root must be a RelativeLayout.
        val view = inflater.inflate(R.layout.item_book_home, parent, false)
        var missingId = R.id.imgBackground
        val imgBackground = ViewUtils.findChildViewById(R.id.imgBackground, view) as ImageView?
        if (imgBackground != null) {
            missingId = R.id.imgContent
            val imgContent = ViewUtils.findChildViewById(R.id.imgContent, view) as ImageView?
            if (imgContent != null) {
                missingId = R.id.tvNameBook
                val tvNameBook = ViewUtils.findChildViewById(R.id.tvNameBook, view) as TextView?
                if (tvNameBook != null) {
                    val binding = ItemBookHomeBinding(view as RelativeLayout, imgBackground, imgContent, tvNameBook, 0)
                    return BookViewHolder(this, binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
