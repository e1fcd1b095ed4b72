package listeners

import android.view.View
import app.paint.coroutine.PopupColorObserver
import popup.ColorPickerPopupHolder

/** Cancel of the colour-wheel popup ([kind] 2): closes it and keeps the current colour. */
class ColorPickerCancelListener(
    @Suppress("unused") private val kind: Int,
    private val popupHolder: ColorPickerPopupHolder,
    @Suppress("unused") private val observer: PopupColorObserver,
) : View.OnClickListener {
    override fun onClick(view: View) {
        popupHolder.popupWindow.dismiss()
    }
}
