/*
 * Sends each back press to the most recently added enabled callback, and runs
 * fallbackOnBackPressed when none is enabled. On API 33+ init builds a platform
 * OnBackInvokedCallback that calls onBackPressed. updateEnabledCallbacks registers it with
 * invokedDispatcher when the set of enabled callbacks stops being empty, and unregisters it when
 * the set becomes empty again. Callbacks tied to a lifecycle go through
 * LifecycleOnBackPressedCancellable, which adds them on ON_START and removes them on ON_STOP.
 * Registration only happens while invokedDispatcher is non-null, and otherwise waits for a later
 * change of hasEnabledCallbacks.
 */
package androidx.activity

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import collections.ListDeque
import navigation.BackStackCallback
import navigation.NavigationController
import navigation.NavigationDestination

/**
 * fallbackOnBackPressed may be null, and then a back press with no enabled callback does nothing.
 */
public final class OnBackPressedDispatcher(@JvmField val fallbackOnBackPressed: Runnable?) {

    /**
     * Kept in insertion order, and the scan from the end makes the last enabled entry the one that
     * receives the press.
     */
    @JvmField
    val onBackPressedCallbacks = ListDeque<OnBackPressedCallback>()

    @JvmField
    var inProgressCallback: OnBackPressedCallback? = null

    /**
     * Stays null below API 33, which makes updateBackInvokedCallback a no-op there.
     */
    @JvmField
    var onBackInvokedCallback: OnBackInvokedCallback? = null

    /**
     * While this is null, updateBackInvokedCallback changes neither the platform registration nor
     * backInvokedCallbackRegistered.
     */
    @JvmField
    var invokedDispatcher: OnBackInvokedDispatcher? = null

    @JvmField
    var backInvokedCallbackRegistered = false

    /**
     * Holds the result of the previous updateEnabledCallbacks run, so that only a change of this
     * value touches the platform registration.
     */
    @JvmField
    var hasEnabledCallbacks = false

    init {
        // Below API 33 onBackInvokedCallback stays null, so nothing is ever registered with the
        // platform.
        if (Build.VERSION.SDK_INT >= 33) {
            onBackInvokedCallback =
                if (Build.VERSION.SDK_INT >= 34) {
                    // On API 34+ the topmost enabled callback is stored in inProgressCallback when
                    // a back gesture starts, and it is cleared when the gesture is cancelled.
                    // Progress events are ignored.
                    Api34Impl.createOnBackAnimationCallback(
                        { inProgressCallback = onBackPressedCallbacks.lastOrNull { callback -> callback.enabled } },
                        { },
                        { onBackPressed() },
                        { inProgressCallback = null },
                    )
                } else Api33Impl.createOnBackInvokedCallback { onBackPressed() }
        }
    }

    public fun addCallback(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) {
        val lifecycle: Lifecycle = owner.lifecycle
        // A lifecycle that is already destroyed never gets the callback. A lifecycle that is not a
        // LifecycleRegistry fails this cast with ClassCastException.
        if ((lifecycle as LifecycleRegistry).currentState === Lifecycle.State.DESTROYED) return
        // The callback is not put in the list here; the observer adds it when ON_START arrives,
        // and LifecycleRegistry.addObserver replays that event at once if the owner is already
        // started.
        onBackPressedCallback.cancellables.add(
            LifecycleOnBackPressedCancellable(this, lifecycle, onBackPressedCallback)
        )
        updateEnabledCallbacks()
        // The callback keeps updateEnabledCallbacks as its enabledChangedCallback.
        onBackPressedCallback.enabledChangedCallback = ::updateEnabledCallbacks
    }

    public fun addCallback(onBackPressedCallback: OnBackPressedCallback) {
        // Without a lifecycle, the callback stays until its cancellable is cancelled.
        addCancellableCallback(onBackPressedCallback)
    }

    /** Adds the callback on top; the returned cancellable takes it out again. */
    fun addCancellableCallback(onBackPressedCallback: OnBackPressedCallback): Cancellable {
        // Appending puts the callback on top, so it wins over earlier enabled callbacks in
        // onBackPressed.
        onBackPressedCallbacks.add(onBackPressedCallback)
        val cancellable = object : Cancellable {
            override fun cancel() {
                onBackPressedCallbacks.remove(onBackPressedCallback)
                onBackPressedCallback.removeCancellable(this)
                updateEnabledCallbacks()
            }
        }
        onBackPressedCallback.addCancellable(cancellable)
        // Recomputed right after adding, so a callback that is already enabled can trigger
        // platform registration at once.
        updateEnabledCallbacks()
        onBackPressedCallback.enabledChangedCallback = ::updateEnabledCallbacks
        return cancellable
    }

    public fun onBackPressed() {
        // Example: with [A enabled, B disabled, C enabled], C is picked; with [A enabled, B
        // disabled], A is picked.
        var enabledCallback: OnBackPressedCallback? =
            onBackPressedCallbacks.lastOrNull { onBackPressedCallback -> onBackPressedCallback.enabled }

        // Cleared before dispatch, so a finished gesture leaves no callback marked as in progress.
        inProgressCallback = null
        if (enabledCallback != null) {
            // Ordinary callbacks handle the press themselves, while a BackStackCallback is popped
            // here according to its kind.
            val callback = enabledCallback as? BackStackCallback ?: return enabledCallback.handleOnBackPressed()
            // 0: fragment back stack, otherwise the navigation back stack
            when (callback.kind) {
                0 -> (callback.owner as FragmentManager).popBackStackImmediate()
                else ->
                    (callback.owner as NavigationController).apply {
                        // With an empty backQueue nothing is popped, yet the press still counts as
                        // handled and the fallback does not run.
                        if (backQueue.isEmpty()) return@apply
                        val destination: NavigationDestination = currentDestination!!
                        // Listeners hear of a destination change only when the pop of the current
                        // destination actually removed something.
                        if (popBackStackInternal(destination.id, true, false)) dispatchOnDestinationChanged()
                    }
            }
            return
        }
        // Reached only when no callback in the list is enabled.
        fallbackOnBackPressed?.run()
    }

    fun updateBackInvokedCallback(shouldBeRegistered: Boolean) {
        val dispatcher = invokedDispatcher
        val callback = onBackInvokedCallback
        if (dispatcher != null && callback != null) {
            // The flag backInvokedCallbackRegistered makes registration idempotent. The platform
            // callback is registered only when not yet registered and unregistered only when
            // registered, so repeated calls with the same value do nothing.
            if (shouldBeRegistered && !backInvokedCallbackRegistered) {
                Api33Impl.registerOnBackInvokedCallback(dispatcher, 0, callback)
                backInvokedCallbackRegistered = true
            } else if (!shouldBeRegistered && backInvokedCallbackRegistered) {
                Api33Impl.unregisterOnBackInvokedCallback(dispatcher, callback)
                backInvokedCallbackRegistered = false
            }
        }
    }

    fun updateEnabledCallbacks() {
        val previousEnabledState = hasEnabledCallbacks
        hasEnabledCallbacks = onBackPressedCallbacks.any { it.enabled }
        // Example: going from no enabled callbacks to one gives false to true, and on API 33+ that
        // registers the platform callback. A toggle that leaves the answer unchanged does nothing.
        if (
            hasEnabledCallbacks != previousEnabledState &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) updateBackInvokedCallback(hasEnabledCallbacks)
    }

    /**
     * Keeps [onBackPressedCallback] in the dispatcher while [lifecycle] is started: added on ON_START,
     * taken out on ON_STOP, and detached for good on ON_DESTROY.
     */
    class LifecycleOnBackPressedCancellable(
        private val dispatcher: OnBackPressedDispatcher,
        private val lifecycle: Lifecycle,
        private val onBackPressedCallback: OnBackPressedCallback,
    ) : LifecycleEventObserver, Cancellable {

        /**
         * The cancellable from the latest ON_START, which ON_STOP and cancel use to take the
         * callback out of the list.
         */
        private var currentCancellable: Cancellable? = null

        init {
            lifecycle.addObserver(this)
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                // Each start adds the callback again at the top of the list.
                Lifecycle.Event.ON_START -> currentCancellable = dispatcher.addCancellableCallback(onBackPressedCallback)
                Lifecycle.Event.ON_STOP -> currentCancellable?.cancel()
                Lifecycle.Event.ON_DESTROY -> cancel()
                else -> {}
            }
        }

        /**
         * The observer is removed first, so no later lifecycle event can add the callback back
         * after it is detached.
         */
        override fun cancel() {
            lifecycle.removeObserver(this)
            onBackPressedCallback.removeCancellable(this)
            currentCancellable?.cancel()
            currentCancellable = null
        }
    }
}
