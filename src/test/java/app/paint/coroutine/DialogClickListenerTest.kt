/*
 * Checks both routes of DialogClickListener. ACTION_FACEBOOK_LOGIN makes an i_2 that has a pending
 * request show that request's text in its dialog and start the request, and does nothing when no
 * request is pending. Action 7 passes the clicked button to an s_2.
 */
package app.paint.coroutine

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.login.i_2
import com.vungle.ads.internal.presenter.s_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DialogClickListenerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun facebookLoginRefreshesTheDialogAndRestartsThePendingRequest() {
        val login = i_2(context).apply {
            dialog = Dialog(context)
            m = i_2.Request("ABCD")
        }
        val idle = i_2(context)

        DialogClickListener(login, DialogClickListener.ACTION_FACEBOOK_LOGIN).onClick(null, 0)
        // idle has neither a dialog nor a pending request, so nothing is started.
        DialogClickListener(idle, DialogClickListener.ACTION_FACEBOOK_LOGIN).onClick(null, 0)

        // The dialog's content now holds a TextView showing the request's text.
        val content = login.dialog!!.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView
        assertEquals("ABCD", content.text.toString())
        // The request started is the same object that was pending.
        assertSame(login.m, login.started)
        assertNull(idle.started)
    }

    @Test
    fun otherActionsHandTheChosenButtonToThePresenter() {
        val presenter = s_2()

        DialogClickListener(presenter, 7).onClick(null, DialogInterface.BUTTON_POSITIVE)

        // The button constant arrives unchanged.
        assertEquals(DialogInterface.BUTTON_POSITIVE, presenter.chosenButton)
    }
}
