/*
 * Builds an API 34 back callback that hands each predictive-back stage to its own function. The
 * BackEvent, with its progress and swipe edge, is dropped, so the functions take no arguments.
 */
package androidx.activity

import android.window.BackEvent
import android.window.OnBackAnimationCallback
import android.window.OnBackInvokedCallback
import androidx.annotation.RequiresApi

@RequiresApi(34)
object Api34Impl {
    /**
     * The result is typed as OnBackInvokedCallback, so it can go to the API 33 register call.
     */
    fun createOnBackAnimationCallback(
        onBackStarted: () -> Unit,
        onBackProgressed: () -> Unit,
        onBackInvoked: () -> Unit,
        onBackCancelled: () -> Unit,
    ): OnBackInvokedCallback = object : OnBackAnimationCallback {
        override fun onBackStarted(backEvent: BackEvent) = onBackStarted()

        override fun onBackProgressed(backEvent: BackEvent) = onBackProgressed()

        override fun onBackInvoked() = onBackInvoked()

        override fun onBackCancelled() = onBackCancelled()
    }
}
