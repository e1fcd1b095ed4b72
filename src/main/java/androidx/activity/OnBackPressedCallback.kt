package androidx.activity

import java.util.concurrent.CopyOnWriteArrayList

/**
 * A back-press handler added to [OnBackPressedDispatcher]. `a` is the enabled state, `b` the
 * cancellables that detach it, and `c` is run whenever the enabled state changes.
 */
abstract class OnBackPressedCallback(enabled: Boolean) {

    @JvmField
    var a: Boolean = enabled

    @JvmField
    val b = CopyOnWriteArrayList<Cancellable>()

    @JvmField
    var c: (() -> Unit)? = null

    var isEnabled: Boolean
        get() = a
        set(enabled) {
            a = enabled
            c?.invoke()
        }

    /** Detaches this callback from every dispatcher it was added to. */
    fun remove() {
        for (cancellable in b) cancellable.cancel()
    }

    abstract fun handleOnBackPressed()

    fun addCancellable(cancellable: Cancellable) {
        b.add(cancellable)
    }

    fun removeCancellable(cancellable: Cancellable) {
        b.remove(cancellable)
    }
}
