package dialogs

import android.view.View

/** Buttons of the exit confirmation: [kind] 0 cancels, 1 confirms. Both close the dialog. */
class ConfirmExitClickListener(private val dialog: ConfirmExitDialog, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        if (kind == 1) dialog.onConfirm?.invoke()
    }
}
