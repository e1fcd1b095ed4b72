package ads

/**
 * Continuation of an interstitial: [onPrepare] runs before the ad shows, [execute] after it
 * closes, and [executeNow] at once when no ad can show.
 */
open class AdCallback {
    open fun onPrepare() {}

    open fun execute() {}

    open fun executeNow() {}
}
