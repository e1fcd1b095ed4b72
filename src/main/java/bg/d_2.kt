package bg

import kotlinx.coroutines.CompletableDeferred

/** Completes [deferred] with the value given to [e]; only the first value counts. */
class d_2(private val deferred: CompletableDeferred<Any?>) {
    fun e(value: Any?) {
        deferred.complete(value)
    }
}
