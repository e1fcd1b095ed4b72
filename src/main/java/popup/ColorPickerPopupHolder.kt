package popup

import android.widget.PopupWindow

/** The colour-wheel popup, for the listeners that close it. */
class ColorPickerPopupHolder {
    lateinit var popupWindow: PopupWindow
}
