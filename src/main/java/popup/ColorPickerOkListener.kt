package popup

import android.view.View
import app.paint.coroutine.PopupColorObserver
import top.defaults.colorpicker.ColorPickerView

/** OK of the colour-wheel popup: closes it and hands the wheel's colour to the observer. */
class ColorPickerOkListener(
    private val popupHolder: ColorPickerPopupHolder,
    private val observer: PopupColorObserver,
    private val colorPickerView: ColorPickerView,
) : View.OnClickListener {
    override fun onClick(view: View) {
        popupHolder.popupWindow.dismiss()
        observer.onColorPicked(colorPickerView.color)
    }
}
