package inject

/** Asks [provider] once and then returns that same instance. */
class CachingProvider private constructor(private var provider: InstanceProvider?) : InstanceProvider {
    private var instance: Any? = null

    @Synchronized
    override fun zza(): Any? {
        provider?.let {
            instance = it.zza()
            provider = null
        }
        return instance
    }

    companion object {
        @JvmStatic
        fun wrap(provider: InstanceProvider): InstanceProvider = CachingProvider(provider)
    }
}
