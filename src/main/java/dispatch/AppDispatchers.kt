/*
 * Holds the coroutine dispatcher background work runs on, Dispatchers.IO.
 */
package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object AppDispatchers {
    /** Database and file work. */
    @JvmField
    val background: CoroutineDispatcher = Dispatchers.IO
}
