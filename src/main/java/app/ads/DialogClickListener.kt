/*
 * Click handler that dismisses a dialog, and in mode 0 first reports true through HomeActivity's
 * exit callback.
 */
package app.ads

import android.app.Dialog
import android.view.View
import com.dorratro.colorbook.color.painting.number.ui.home.HomeActivity

class DialogClickListener(
    val dialog: Dialog,
    val mode: Int
): View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            // Any other mode only dismisses.
            0 -> {
                HomeActivity.exitCallback.invoke(true)
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
            }
        }
    }
}
