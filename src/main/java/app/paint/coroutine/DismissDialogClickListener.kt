package app.paint.coroutine

import android.app.Dialog
import android.view.View
import android.widget.Toast
import com.dorratro.colorbook.color.painting.number.R
import com.dorratro.colorbook.color.painting.number.ui.paint.PaintActivity
import java.io.IOException

/**
 * Click listener for dialog buttons: dismiss only, or save the bitmap and then dismiss.
 */
class DismissDialogClickListener(
    private val activity: PaintActivity,
    private val dialog: Dialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.setAnimButton(view!!)
        when (action) {
            ACTION_DISMISS_ONLY -> {
                dialog.dismiss()
            }
            else -> { // ACTION_SAVE_AND_DISMISS
                // An IOException while saving is toasted as not saved, and the dialog closes
                // either way. Other exceptions propagate and leave it open.
                try {
                    activity.saveBitmap()
                } catch (e: IOException) {
                    Toast.makeText(activity, activity.getString(R.string.picture_not_saved), Toast.LENGTH_LONG).show()
                }
                dialog.dismiss()
            }
        }
    }

    companion object {
        const val ACTION_DISMISS_ONLY = 0
        const val ACTION_SAVE_AND_DISMISS = 1
    }
}
