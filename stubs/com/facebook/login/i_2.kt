// Stand-in for the Facebook SDK's device-login dialog: e() builds the view showing the pending
// request m, l() starts the login for a request.
package com.facebook.login

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView

class i_2(private val context: Context) {
    var dialog: Dialog? = null
    var m: Request? = null

    /** The request whose login was last started. */
    var started: Request? = null

    fun e(isSmartLogin: Boolean): View = TextView(context).apply { text = m?.code }

    fun l(request: Request) {
        started = request
    }

    class Request(val code: String)
}
