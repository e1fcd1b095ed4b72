/*
 * Wraps a session identifier; equality and hashing come from sessionId alone.
 */
package app.session

internal data class SessionDetails(
    internal val sessionId: String,
)
