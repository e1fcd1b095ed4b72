/*
 * Bottom-sheet behavior that relays every state and slide event to a public list of callbacks.
 */
package sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** A bottom-sheet behavior that tells every callback in [callbacks] how the sheet moves. */
class SheetBehavior : BottomSheetBehavior<View>() {

    @JvmField
    val callbacks = ArrayList<BottomSheetCallback>()

    /**
     * One relay is registered in init, and the list is read on each event, so callbacks added to
     * it later are still reached.
     */
    init {
        addBottomSheetCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                for (callback in callbacks) callback.onStateChanged(bottomSheet, newState)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                for (callback in callbacks) callback.onSlide(bottomSheet, slideOffset)
            }
        })
    }
}
