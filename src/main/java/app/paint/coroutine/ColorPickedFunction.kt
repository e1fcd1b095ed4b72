package app.paint.coroutine

import com.dorratro.colorbook.color.painting.number.ui.paint.PaintActivity
import ads.AdCache
import dialogs.PickColorDialog
import listeners.ColorSelectListener
import model.ColorItem

/**
 * Color selection callback, selected by [action]:
 * - for PaintActivity, stores the color and selects it in the activity's palette
 * - for PickColorDialog, stores the color and selects it in the dialog's palette
 */
class ColorPickedFunction(
    private val owner: Any,
    private val action: Int
) : (Boolean, Int, Int) -> Unit, ColorSelectListener {

    /**
     * Any action other than ACTION_PICK_COLOR treats owner as a PickColorDialog. owner must match,
     * or the cast throws.
     */
    override fun invoke(isResource: Boolean, color: Int, resourceId: Int) {
        when (action) {
            ACTION_PICK_COLOR -> handleColorPicked(color, resourceId, isResource)
            else -> handleColorPickResult(color, resourceId)
        }
    }

    /** A colour with no resource behind it. */
    override fun onColorSelect(color: Int) = invoke(false, color, 0)

    override fun onColorSelected(isResource: Boolean, color: Int, raw: Int) = invoke(isResource, color, raw)

    /**
     * The second argument is invoke's resourceId. It is used as the color to highlight.
     */
    private fun handleColorPickResult(color: Int, resourceId: Int) {
        val dialog = owner as PickColorDialog
        dialog.selectedColor = color
        dialog.adapter.selectedColor = ColorItem(resourceId)
    }

    /**
     * True isResource highlights the item built from resourceId, false the one built from color.
     * Both paths enable PaintActivity and store color.
     */
    private fun handleColorPicked(color: Int, resourceId: Int, isResource: Boolean) {
        if (isResource) {
            PaintActivity.enabled = true
            AdCache.fillColor = color
            (owner as PaintActivity).adapter.selectedColor = ColorItem(resourceId)
        } else {
            PaintActivity.enabled = true
            AdCache.fillColor = color
            (owner as PaintActivity).adapter.selectedColor = ColorItem(color, false)
        }
    }

    companion object {
        const val ACTION_PICK_COLOR = 0
        const val ACTION_COLOR_PICK_RESULT = 1
    }
}
