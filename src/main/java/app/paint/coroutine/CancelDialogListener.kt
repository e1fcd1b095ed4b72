/*
 * Dialog button handler that calls f() on the object from l_2.g() and then cancels the dialog.
 */
package app.paint.coroutine

import android.content.DialogInterface

/**
 * Cancel listener for a dialog.
 */
class CancelDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        com.nlbn.ads.util.l_2.g().f()
        dialog.cancel()
    }
}
