package androidx.activity

/**
 * Takes something back out, such as a callback out of its dispatcher. Replaces activity 1.3.1's
 * package-private interface of the same name so that the Kotlin back-press classes can expose it.
 */
interface Cancellable {
    fun cancel()
}
