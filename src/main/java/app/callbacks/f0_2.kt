package app.callbacks

import android.os.Bundle

/** Navigation controller over the graph [c]: a back stack whose last entry is the current one. */
class f0_2(val c: d0_2?) {
    val backStack = ArrayDeque<k_2>()

    /** The current destination, or null when the back stack is empty. */
    fun e(): b0_2? = backStack.lastOrNull()?.destination

    /**
     * Puts the [restored] entries, then an entry (with [args]) for each graph holding
     * [destination] that is not on the stack yet, outermost first, and last [entry].
     */
    fun a(destination: b0_2, args: Bundle?, entry: k_2, restored: List<k_2>) {
        backStack.addAll(restored)
        generateSequence(destination.c) { it.c }.toList().asReversed()
            .filter { graph -> backStack.none { it.destination == graph } }
            .forEach { backStack.addLast(k_2(it, args)) }
        backStack.addLast(entry)
    }

    /** Takes [entry] off the back stack; with [saveState] it goes to the front of [savedState]. */
    fun k(entry: k_2, saveState: Boolean, savedState: ArrayDeque<k_2>) {
        backStack.remove(entry)
        if (saveState) savedState.addFirst(entry)
    }
}
