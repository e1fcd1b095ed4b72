package app.callbacks

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ReplaceNavigateAction(
    val firstState: Ref.BooleanRef,
    val secondState: Ref.BooleanRef,
    val controller: BackStackController,
    val saveState: Boolean,
    val savedState: ArrayDeque<BackStackEntry>
) : Lambda<Any>(1), Function1<Any?, Any> {
    /**
     * Flags both states and hands the back-stack entry to controller.popEntryFromBackStack.
     */
    override fun invoke(p1: Any?): Any {
        val entry = p1 as BackStackEntry
        // Both flags are set before controller.popEntryFromBackStack runs.
        firstState.element = true
        secondState.element = true

        controller.popEntryFromBackStack(entry, saveState, savedState)
        return Unit
    }
}
