package shared

/** The one value that k_2 instances of kinds without an own value share. */
class DefaultValue private constructor() {
    companion object {
        @JvmField
        val instance = DefaultValue()
    }
}
