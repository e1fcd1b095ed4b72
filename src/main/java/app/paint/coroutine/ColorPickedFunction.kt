package app.paint.coroutine

import com.dorratro.colorbook.color.painting.number.ui.paint.PaintActivity
import common.AdCache
import dialogs.PickColorDialog
import model.ColorItem

/**
 * Color selection callback, selected by [action]:
 * - for PaintActivity, stores the color and selects it in the activity's palette
 * - for PickColorDialog, stores the color and selects it in the dialog's palette
 */
class ColorPickedFunction(
    private val owner: Any,
    private val action: Int
) : (Boolean, Int, Int) -> Unit {

    /**
     * Any action other than ACTION_PICK_COLOR treats owner as a PickColorDialog. owner must match,
     * or the cast throws.
     */
    override fun invoke(isCancelled: Boolean, color: Int, actionMode: Int) {
        when (action) {
            ACTION_PICK_COLOR -> handleColorPicked(color, actionMode, isCancelled)
            else -> handleColorPickResult(color, actionMode)
        }
    }

    /**
     * The second argument is invoke's actionMode. It is used as the color to highlight.
     */
    private fun handleColorPickResult(selectedColor: Int, pickedColor: Int) {
        val dialog = owner as PickColorDialog
        dialog.selectedColor = selectedColor
        dialog.adapter.setSelectedColor(ColorItem(pickedColor))
    }

    /**
     * isAlreadySelected receives isCancelled. True highlights the item built from actionMode,
     * false the one built from color. Both paths enable PaintActivity and store color.
     */
    private fun handleColorPicked(selectedColor: Int, pickedColor: Int, isAlreadySelected: Boolean) {
        if (isAlreadySelected) {
            PaintActivity.enabled = true
            AdCache.pickedColor = selectedColor
            (owner as PaintActivity).adapter.setSelectedColor(ColorItem(pickedColor))
        } else {
            PaintActivity.enabled = true
            AdCache.pickedColor = selectedColor
            (owner as PaintActivity).adapter.setSelectedColor(ColorItem(selectedColor, false))
        }
    }

    companion object {
        const val ACTION_PICK_COLOR = 0
        const val ACTION_COLOR_PICK_RESULT = 1
    }
}
