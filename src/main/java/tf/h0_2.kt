package tf

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

/** A finished deferred result: [b] gives its value (it fails when the work is not completed). */
class h0_2(private val deferred: Deferred<Any?>) {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun b(): Any? = deferred.getCompleted()
}
