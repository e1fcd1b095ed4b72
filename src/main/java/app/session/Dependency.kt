/*
 * Pairs a mutex with an optional subscriber that can be replaced later.
 */
package app.session

import locking.Mutex
import subscription.Subscriber

internal data class Dependency(
    internal val mutex: Mutex,
    internal var subscriber: Subscriber? = null,
)
