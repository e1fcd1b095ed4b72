package app.callbacks

import android.os.Bundle
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Flags state and forwards a back-stack entry to controller.addEntryToBackStack.
 */
class NavigateResultAction(
    val state: Ref.BooleanRef,
    val controller: BackStackController,
    val destination: Destination,
    val args: Bundle?,
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        val entry = p1 as BackStackEntry
        // The flag is set before controller.addEntryToBackStack runs.
        state.element = true

        controller.addEntryToBackStack(
            destination,
            args,
            entry,
            emptyList()
        )
        return Unit
    }
}
