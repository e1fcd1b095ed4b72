/*
 * Handles clicks that close a dialog for PermissionDialog. One action only dismisses it; the other
 * opens this app's details page in system settings. Both then make the native ad slot visible
 * again.
 */
package dialogs

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

/**
 * The public constructors differ only in argument order: (owner, dialog) selects type 1, the
 * settings action, and (dialog, owner) selects type 0, a plain dismiss.
 */
class PermissionDialogClickListener private constructor(val type: Int, val dialog: Dialog, val owner: PermissionDialog) : View.OnClickListener {

    constructor (owner: PermissionDialog, dialog: Dialog) : this(1, dialog, owner)

    constructor (dialog: Dialog, owner: PermissionDialog) : this(0, dialog, owner)

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                dialog.dismiss()
                owner.setNativeAdVisible(true)
            }
            else -> {
                // Open this app's system settings page
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", owner.dialogContext.packageName, null)
                intent.data = uri
                owner.hostActivity.startActivityForResult(intent, 135)
                dialog.dismiss()
                owner.setNativeAdVisible(true)
            }
        }
    }
}
