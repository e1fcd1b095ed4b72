package top.defaults.colorpicker

/** Stand-in for the colour-picker widget's observer (the widget's library is not served). */
interface ColorObserver {
    fun onColor(color: Int, fromUser: Boolean, shouldPropagate: Boolean)
}
