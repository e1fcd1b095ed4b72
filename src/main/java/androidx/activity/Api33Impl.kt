/*
 * Wraps the API 33 back-dispatch calls. A Kotlin function becomes an OnBackInvokedCallback, which
 * is then added to or taken out of a dispatcher.
 */
package androidx.activity

import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.annotation.RequiresApi

@RequiresApi(33)
object Api33Impl {
    fun createOnBackInvokedCallback(onBackInvoked: () -> Unit): OnBackInvokedCallback =
        OnBackInvokedCallback { onBackInvoked() }

    fun registerOnBackInvokedCallback(
        dispatcher: OnBackInvokedDispatcher,
        priority: Int,
        callback: OnBackInvokedCallback,
    ) {
        // The dispatcher calls the registered callback with the highest priority first.
        dispatcher.registerOnBackInvokedCallback(priority, callback)
    }

    fun unregisterOnBackInvokedCallback(dispatcher: OnBackInvokedDispatcher, callback: OnBackInvokedCallback) {
        // Pass the same callback object that was registered.
        dispatcher.unregisterOnBackInvokedCallback(callback)
    }
}
