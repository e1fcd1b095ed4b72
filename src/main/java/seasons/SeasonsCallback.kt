package seasons

import android.content.Intent
import androidx.lifecycle.Observer
import ads.AdCache
import app.home.handlers.ActionRunnable
import com.dorratro.colorbook.color.painting.number.R
import com.dorratro.colorbook.color.painting.number.ui.paint.PaintActivity
import com.dorratro.colorbook.color.painting.number.ui.preview.PreviewPictureActivity
import com.dorratro.colorbook.color.painting.number.ui.season.SeasonsActivity
import com.nlbn.ads.util.l_2
import model.PictureData

/**
 * Callback of the seasons screen, chosen by [kind]: 0 takes the saved pictures and marks them in
 * the list, 1 opens a tapped picture (its preview when it was saved, else the paint screen).
 */
class SeasonsCallback(private val activity: SeasonsActivity, private val kind: Int) : (Any?) -> Unit, Observer<Any?> {
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val saved = p1 as List<PictureData>
                val adapter = activity.binding.rcvSeason.adapter as ClickableAdapter
                adapter.items.forEach { item ->
                    saved.firstOrNull { it.id == item.id }?.let { item.updatePaintData(it.paintData) }
                }
                adapter.notifyDataSetChanged()
            }
            else -> {
                val picture = p1 as PictureData
                AdCache.currentPicture = picture
                AdCache.hasPaintProgress = false
                AdCache.isPreview = picture.filePath.isNotEmpty()
                PaintActivity.enabled = !AdCache.isPreview
                // Opening a picture to colour counts as an edit for the rate prompt.
                val preferences = activity.preferenceHelper
                preferences.putInt(preferences.sharedPreferences().getInt("count_edit", 0) + 1, "count_edit")
                val target = if (AdCache.isPreview) PreviewPictureActivity::class.java else PaintActivity::class.java
                val intent = Intent(activity, target)
                    .putExtra("typePain", picture.typePaint)
                    .putExtra("typeBook", activity.bookType)
                l_2.h().p(activity, activity.getString(R.string.inter_edit), ActionRunnable(2, intent, activity))
            }
        }
    }
}
