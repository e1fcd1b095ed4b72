package rf

/** Sequence builders. */
object m_2 {
    /** [seed], then [next] of each element until it gives null. */
    @JvmStatic
    fun <T : Any> c(seed: T?, next: (T) -> T?): Sequence<T> = generateSequence(seed, next)
}
