package androidx.activity

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import collections.ListDeque
import navigation.BackStackCallback
import navigation.NavigationController
import navigation.NavigationDestination

public final class OnBackPressedDispatcher(@JvmField val fallbackOnBackPressed: Runnable?) {

    @JvmField
    val b = ListDeque<OnBackPressedCallback>()

    @JvmField
    var c: OnBackPressedCallback? = null

    @JvmField
    var onBackInvokedCallback: OnBackInvokedCallback? = null

    @JvmField
    var e: OnBackInvokedDispatcher? = null

    @JvmField
    var f = false

    @JvmField
    var hasEnabledCallbacks = false

    init {
        if (Build.VERSION.SDK_INT >= 33) {
            onBackInvokedCallback =
                if (Build.VERSION.SDK_INT >= 34) {
                    // On API 34+ the topmost enabled callback is stored in c when a back gesture
                    // starts, and c is cleared when the gesture is cancelled. Progress events are
                    // ignored.
                    Api34Impl.createOnBackAnimationCallback(
                        { c = b.lastOrNull { callback -> callback.a } },
                        { },
                        { onBackPressed() },
                        { c = null },
                    )
                } else Api33Impl.createOnBackInvokedCallback { onBackPressed() }
        }
    }

    public fun addCallback(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) {
        val lifecycle: Lifecycle = owner.lifecycle
        // A lifecycle that is already DESTROYED registers nothing: the callback gets no
        // cancellable and the enabled state is not recomputed.
        if ((lifecycle as LifecycleRegistry).currentState === Lifecycle.State.DESTROYED) return
        onBackPressedCallback.b.add(
            `OnBackPressedDispatcher$LifecycleOnBackPressedCancellable`(this, lifecycle, onBackPressedCallback)
        )
        updateEnabledCallbacks()
        onBackPressedCallback.c = ::updateEnabledCallbacks
    }

    public fun addCallback(onBackPressedCallback: OnBackPressedCallback) {
        addCancellableCallback(onBackPressedCallback)
    }

    /** Adds the callback on top; the returned cancellable takes it out again. */
    fun addCancellableCallback(onBackPressedCallback: OnBackPressedCallback): Cancellable {
        b.add(onBackPressedCallback)
        val cancellable = object : Cancellable {
            override fun cancel() {
                b.remove(onBackPressedCallback)
                onBackPressedCallback.removeCancellable(this)
                updateEnabledCallbacks()
            }
        }
        onBackPressedCallback.addCancellable(cancellable)
        updateEnabledCallbacks()
        onBackPressedCallback.c = ::updateEnabledCallbacks
        return cancellable
    }

    public fun onBackPressed() {
        var ncb: OnBackPressedCallback? =
            b.lastOrNull { onBackPressedCallback -> onBackPressedCallback.a }

        c = null
        if (ncb != null) {
            val callback = ncb as? BackStackCallback ?: return ncb.handleOnBackPressed()
            // 0: fragment back stack, otherwise the navigation back stack
            when (callback.kind) {
                0 -> (callback.owner as FragmentManager).popBackStackImmediate()
                else ->
                    (callback.owner as NavigationController).apply {
                        // With an empty back queue the press is consumed and nothing is popped.
                        // The fallback still does not run because of the return below.
                        if (backQueue.isEmpty()) return@apply
                        val destination: NavigationDestination = currentDestination!!
                        if (popBackStackInternal(destination.id, true, false)) dispatchOnDestinationChanged()
                    }
            }
            return
        }
        // Runs only when no callback is enabled. A null fallback means the press is dropped.
        fallbackOnBackPressed?.run()
    }

    fun updateBackInvokedCallback(shouldBeRegistered: Boolean) {
        val dispatcher = e
        val callback = onBackInvokedCallback
        if (dispatcher != null && callback != null) {
            // The flag f makes registration idempotent. The platform callback is registered only
            // when not yet registered and unregistered only when registered, so repeated calls
            // with the same value do nothing.
            if (shouldBeRegistered && !f) {
                Api33Impl.registerOnBackInvokedCallback(dispatcher, 0, callback)
                f = true
            } else if (!shouldBeRegistered && f) {
                Api33Impl.unregisterOnBackInvokedCallback(dispatcher, callback)
                f = false
            }
        }
    }

    fun updateEnabledCallbacks() {
        val previousEnabledState = hasEnabledCallbacks
        hasEnabledCallbacks = b.any { it.a }
        // The platform is updated only when the "any callback enabled" state flips, and only on
        // API 33+, where OnBackInvokedDispatcher exists.
        if (
            hasEnabledCallbacks != previousEnabledState &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) updateBackInvokedCallback(hasEnabledCallbacks)
    }
}
