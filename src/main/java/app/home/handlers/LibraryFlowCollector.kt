/*
 * Collects PaintViewModel's state flow and opens a screen for each emitted state, using the
 * picture held in lastState. An id of -1 selects PaintActivity. Any other id selects
 * PreviewPictureActivity and sets AdCache.isPreview. The shared AdCache fields are written before
 * navigation starts. When ads are enabled and allowed, the start goes through an interstitial,
 * with ActionRunnable type 1 starting the Intent.
 */
package app.home.handlers

import android.content.Intent
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.dorratro.colorbook.color.painting.number.R
import com.dorratro.colorbook.color.painting.number.ui.home.fragment.LibraryFragment
import com.dorratro.colorbook.color.painting.number.ui.paint.PaintActivity
import com.dorratro.colorbook.color.painting.number.ui.preview.PreviewPictureActivity
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.t_2
import config.isAdsEnabled
import ads.AdCache
import utils.canShowAds

class LibraryFlowCollector(
    private val fragment: LibraryFragment,
    private val activity: FragmentActivity
) {
    /**
     * Suspends while collecting. It returns only if the flow completes or the calling coroutine is
     * cancelled.
     */
    suspend fun run() {
        fragment.paintViewModel.stateFlow.collect {
            AdCache.selectedPosition = -1
            // LibraryCallback sets lastState before it starts the load, so this reads the picture
            // the emission belongs to.
            val picture = fragment.paintViewModel.lastState
            picture.updatePaintData(it.paintData)
            AdCache.currentPicture = picture
            AdCache.isPreview = it.id != -1
            val intent = if (it.id == -1) {
                Intent(activity, PaintActivity::class.java)
            } else {
                Intent(activity, PreviewPictureActivity::class.java)
            }
            intent.putExtra("typePain", it.typePaint)
            if (!isAdsEnabled(fragment.requireContext())) {
                fragment.startActivity(intent)
                Log.d("dnc", "start preview: mode1 ")
            } else {
                l_2.g().d()
                // If any one of the three checks fails, the Intent starts at once with no
                // interstitial.
                if (!t_2.e(activity).b.canRequestAds() || !canShowAds(
                        activity
                    ) || !fragment.adsConfig().isEnabled("inter_edit")
                ) {
                    fragment.startActivity(intent)
                    Log.d("dnc", "start preview: mode3: ")
                } else {
                    l_2.h().p(
                        fragment.requireActivity(),
                        fragment.getString(R.string.inter_edit), ActionRunnable(1, intent, fragment)
                    )
                }

                // Only set on the ads path, so with ads disabled PaintActivity.enabled keeps its
                // previous value.
                PaintActivity.enabled = it.id == -1
            }
        }
    }
}
