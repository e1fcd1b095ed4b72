package app.util

import android.widget.TextView
import helpers.AppHelpers
import app.home.adapter.NativeAdViewHolder
import base.BaseActivity
import com.dorratro.colorbook.color.painting.number.R
import com.nlbn.ads.util.l_2
import dialogs.PermissionDialog
import dialogs.PermissionDialogClickListener

/**
 * Callback chosen by [kind]: 2 is the home exit callback of an ad row (false hides the row's ad
 * while a dialog covers it, true loads it again), 5 is the storage switch of the permission sheet.
 */
class MultiActionLambda(private val owner: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            2 -> {
                val holder = owner as NativeAdViewHolder
                if (p1 as Boolean) {
                    holder.adapter.notifyItemChanged(holder.absoluteAdapterPosition)
                } else {
                    holder.hideAd()
                }
            }
            else -> {
                val sheet = owner as PermissionDialog
                if (AppHelpers.isStorageGranted(sheet.dialogContext)) {
                    sheet.setSwitchState(true)
                } else if (sheet.denyStorageCount > 2) {
                    // Refused too often for the system to ask again: offer the app's settings page.
                    l_2.g().d()
                    val dialog = BaseActivity.goSettingDialog(sheet.hostActivity)
                    dialog.findViewById<TextView>(R.id.btnCancel).setOnClickListener(PermissionDialogClickListener(dialog, sheet))
                    dialog.findViewById<TextView>(R.id.btnGo).setOnClickListener(PermissionDialogClickListener(sheet, dialog))
                    sheet.setNativeAdVisible(false)
                    dialog.show()
                } else {
                    sheet.permissionLauncher.launch(null)
                }
            }
        }
    }
}
