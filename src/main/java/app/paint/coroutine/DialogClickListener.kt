/*
 * Routes a dialog button click by the action code fixed at construction, casting the stored target
 * to the type its branch needs, so a mismatched target fails with ClassCastException only when
 * clicked. Action values other than the two constants fall through to the static handler, which
 * receives the target, the possibly null dialog and the button index.
 */
package app.paint.coroutine

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.dorratro.colorbook.color.painting.number.ui.paint.PaintActivity

/**
 * Dialog listener, selected by [action]: opens the app's details settings page,
 * refreshes a Facebook login dialog, or forwards the click to a Vungle presenter.
 */
class DialogClickListener(private val target: Any, private val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            ACTION_GO_TO_SETTINGS -> {
                val activity = target as PaintActivity
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package-scheme URI makes the settings screen open on this app's own entry.
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivityForResult(intent, 123)
            }
            ACTION_FACEBOOK_LOGIN -> {
                val fragment = target as com.facebook.login.i_2
                val view: View = fragment.e(false)
                val loginDialog: Dialog? = fragment.dialog
                // setContentView is skipped when the fragment has no dialog, but the view is still
                // built.
                loginDialog?.setContentView(view)
                val request = fragment.m
                if (request != null) {
                    fragment.l(request)
                }
            }
            else -> com.vungle.ads.internal.presenter.s_2.a(
                target as com.vungle.ads.internal.presenter.s_2,
                dialog,
                which
            )
        }
    }

    companion object {
        const val ACTION_GO_TO_SETTINGS = 0
        const val ACTION_FACEBOOK_LOGIN = 1
    }
}
