package sheet

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import viewcompat.WindowInsetsData

/**
 * Pads the top of [sheet] by as much as it reaches under the status bar of [insets], so its
 * content stays visible while the sheet is pulled up.
 */
class EdgeToEdgeListener(private val sheet: View, private val insets: WindowInsetsData) :
    BottomSheetBehavior.BottomSheetCallback() {

    private val paddingTop = sheet.paddingTop

    /** Lets [window] draw behind the system bars, which this listener then keeps clear of. */
    fun attachWindow(window: Window?) {
        if (window != null) WindowCompat.setDecorFitsSystemWindows(window, false)
        fit(sheet)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) = fit(bottomSheet)

    override fun onSlide(bottomSheet: View, slideOffset: Float) = fit(bottomSheet)

    private fun fit(bottomSheet: View) {
        val statusBar = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        val top = if (bottomSheet.top < statusBar) statusBar - bottomSheet.top else paddingTop
        bottomSheet.setPadding(bottomSheet.paddingLeft, top, bottomSheet.paddingRight, bottomSheet.paddingBottom)
    }
}
