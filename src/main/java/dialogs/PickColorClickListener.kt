/*
 * Handles the Select and Cancel taps of PickColorDialog, and Cancel always dismisses.
 */
package dialogs

import android.view.View
import com.dorratro.colorbook.color.painting.number.ui.paint.PaintActivity

class PickColorClickListener(
    val dialog: PickColorDialog,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            PickColorDialog.NONE -> {
                // A value of 0 means no color is chosen, so Select then does nothing and the
                // dialog stays open; otherwise the callback runs, PaintActivity.enabled is set and
                // the dialog closes.
                dialog.selectedColor.takeIf { it != 0 }?.let { color ->
                    dialog.onColorSelected?.invoke(color)
                    PaintActivity.enabled = true
                    dialog.dismiss()
                }
            }

            else -> {
                dialog.dismiss()
            }
        }
    }
}
