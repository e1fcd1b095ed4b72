/*
 * Memoizing provider: the first get asks the wrapped provider and keeps the result, and later gets
 * return it.
 */
package inject

/** Asks [provider] once and then returns that same instance. */
class CachingProvider private constructor(private var provider: InstanceProvider?) : InstanceProvider {
    private var instance: Any? = null

    @Synchronized
    override fun get(): Any? {
        provider?.let {
            instance = it.get()
            // Dropping the provider marks the value as fetched, so even a null result is never
            // asked for again.
            provider = null
        }
        return instance
    }

    companion object {
        @JvmStatic
        fun wrap(provider: InstanceProvider): InstanceProvider = CachingProvider(provider)
    }
}
