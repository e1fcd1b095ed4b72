package inject

/** Provides an instance on each call of [zza]. */
interface InstanceProvider {
    fun zza(): Any?
}
