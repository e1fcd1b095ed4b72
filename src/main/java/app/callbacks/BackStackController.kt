package app.callbacks

import android.os.Bundle

/** Navigation controller over the [graph]: a back stack whose last entry is the current one. */
class BackStackController(val graph: DestinationGraph?) {
    val backStack = ArrayDeque<BackStackEntry>()

    /** The current destination, or null when the back stack is empty. */
    fun currentDestination(): Destination? = backStack.lastOrNull()?.destination

    /**
     * Puts the [restored] entries, then an entry (with [args]) for each graph holding
     * [destination] that is not on the stack yet, outermost first, and last [entry].
     */
    fun addEntryToBackStack(
        destination: Destination,
        args: Bundle?,
        entry: BackStackEntry,
        restored: List<BackStackEntry>,
    ) {
        backStack.addAll(restored)
        generateSequence(destination.parent) { it.parent }.toList().asReversed()
            .filter { graph -> backStack.none { it.destination == graph } }
            .forEach { backStack.addLast(BackStackEntry(it, args)) }
        backStack.addLast(entry)
    }

    /** Takes [entry] off the back stack; with [saveState] it goes to the front of [savedState]. */
    fun popEntryFromBackStack(entry: BackStackEntry, saveState: Boolean, savedState: ArrayDeque<BackStackEntry>) {
        backStack.remove(entry)
        if (saveState) savedState.addFirst(entry)
    }
}
