package app.callbacks

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ReplaceNavigateAction(
    val firstState: Ref.BooleanRef,
    val secondState: Ref.BooleanRef,
    val controller: f0_2,
    val replace: Boolean,
    val extras: ArrayDeque<k_2>
) : Lambda<Any>(1), Function1<Any?, Any> {
    /**
     * Flags both states and hands the k_2 entry to controller.k.
     */
    override fun invoke(p1: Any?): Any {
        val entry = p1 as k_2
        // Both flags are set before controller.k runs.
        firstState.element = true
        secondState.element = true

        controller.k(entry, replace, extras)
        return Unit
    }
}
