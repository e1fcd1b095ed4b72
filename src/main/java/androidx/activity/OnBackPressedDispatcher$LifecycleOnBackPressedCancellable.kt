package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Keeps [onBackPressedCallback] in the dispatcher while [lifecycle] is started: added on ON_START,
 * taken out on ON_STOP, and detached for good on ON_DESTROY.
 */
class `OnBackPressedDispatcher$LifecycleOnBackPressedCancellable`(
    private val dispatcher: OnBackPressedDispatcher,
    private val lifecycle: Lifecycle,
    private val onBackPressedCallback: OnBackPressedCallback,
) : LifecycleEventObserver, Cancellable {

    private var currentCancellable: Cancellable? = null

    init {
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> currentCancellable = dispatcher.addCancellableCallback(onBackPressedCallback)
            Lifecycle.Event.ON_STOP -> currentCancellable?.cancel()
            Lifecycle.Event.ON_DESTROY -> cancel()
            else -> {}
        }
    }

    override fun cancel() {
        lifecycle.removeObserver(this)
        onBackPressedCallback.removeCancellable(this)
        currentCancellable?.cancel()
        currentCancellable = null
    }
}
