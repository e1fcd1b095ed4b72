package app.paint.coroutine

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import com.dorratro.colorbook.color.painting.number.ui.paint.PaintActivity
import ads.AdCache
import model.ColorItem
import java.io.IOException

/**
 * Result callback for PaintActivity, selected by [action]:
 * - a picked image Uri is loaded and set as the PaintView's background
 * - any result finishes the activity
 * - a picked color is inserted into the palette and selected
 */
class PaintActivityFunction(private val activity: PaintActivity, private val action: Int) : (Any?) -> Unit {
    /**
     * result must be a Uri for the media picker and an Int for color picks, or the cast throws.
     * The ad callback ignores it.
     */
    override fun invoke(result: Any?) {
        when (action) {
            ACTION_MEDIA_PICKER -> handleMediaPickerResult(result as Uri)
            ACTION_AD_CALLBACK -> handleAdCallback()
            else -> handleColorPickerResult(result as Int)
        }
    }

    private fun handleAdCallback() {
        activity.finish()
    }

    private fun handleColorPickerResult(color: Int) {
        AdCache.fillColor = color
        // Index 7 needs at least seven palette entries, or add throws. Entries from index 7 on
        // shift up by one.
        activity.adapter.colors.add(7, ColorItem(color, false))
        activity.adapter.selectedColor = ColorItem(color, false)
    }

    @Suppress("DEPRECATION")
    private fun handleMediaPickerResult(uri: Uri) {
        var bitmap: Bitmap? = null
        try {
            // On IOException the view's background stays as it was.
            bitmap = MediaStore.Images.Media.getBitmap(activity.contentResolver, uri)
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }
        val binding = activity.binding
        val bitmapDrawable = BitmapDrawable(Resources.getSystem(), bitmap)
        binding.paintView.background = bitmapDrawable
    }

    companion object {
        const val ACTION_MEDIA_PICKER = 0
        const val ACTION_AD_CALLBACK = 1
        const val ACTION_PICK_COLOR = 2
    }
}
