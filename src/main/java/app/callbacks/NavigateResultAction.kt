package app.callbacks

import android.os.Bundle
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Flags state and forwards a k_2 entry to controller.a.
 */
class NavigateResultAction(
    val state: Ref.BooleanRef,
    val controller: f0_2,
    val backStackEntry: b0_2,
    val args: Bundle?,
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        val entry = p1 as k_2
        // The flag is set before controller.a runs.
        state.element = true

        controller.a(
            backStackEntry,
            args,
            entry,
            emptyList()
        )
        return Unit
    }
}
