package androidx.activity

import java.util.concurrent.CopyOnWriteArrayList

/**
 * A back-press handler added to [OnBackPressedDispatcher]. [enabled] is the enabled state,
 * [cancellables] the cancellables that detach it, and [enabledChangedCallback] is run whenever
 * the enabled state changes.
 */
abstract class OnBackPressedCallback(enabled: Boolean) {

    @JvmField
    var enabled: Boolean = enabled

    @JvmField
    val cancellables = CopyOnWriteArrayList<Cancellable>()

    @JvmField
    var enabledChangedCallback: (() -> Unit)? = null

    var isEnabled: Boolean
        get() = this.enabled
        set(enabled) {
            this.enabled = enabled
            enabledChangedCallback?.invoke()
        }

    /** Detaches this callback from every dispatcher it was added to. */
    fun remove() {
        for (cancellable in cancellables) cancellable.cancel()
    }

    abstract fun handleOnBackPressed()

    fun addCancellable(cancellable: Cancellable) {
        cancellables.add(cancellable)
    }

    fun removeCancellable(cancellable: Cancellable) {
        cancellables.remove(cancellable)
    }
}
