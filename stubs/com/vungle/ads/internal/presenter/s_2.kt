// Stand-in for the Vungle SDK's ad presenter: a() takes the button chosen in its dialog.
package com.vungle.ads.internal.presenter

import android.content.DialogInterface

class s_2 {
    /** The button last chosen in the dialog. */
    var chosenButton: Int? = null

    companion object {
        @JvmStatic
        fun a(presenter: s_2, dialog: DialogInterface?, which: Int) {
            presenter.chosenButton = which
        }
    }
}
