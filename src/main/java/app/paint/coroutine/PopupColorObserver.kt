package app.paint.coroutine

import com.dorratro.colorbook.color.painting.number.ui.paint.PaintActivity
import top.defaults.colorpicker.ColorObserver

/** Colour-wheel observer of the paint screen: the colour is taken when OK is tapped. */
class PopupColorObserver(val activity: PaintActivity) : ColorObserver {
    /** Colours passing by while dragging are not applied. */
    override fun onColor(color: Int, fromUser: Boolean, shouldPropagate: Boolean) {}

    /** Adds the picked colour to the palette and paints with it. */
    fun onColorPicked(color: Int) {
        PaintActivityFunction(activity, PaintActivityFunction.ACTION_PICK_COLOR).invoke(color)
        PaintActivity.enabled = true
    }
}
