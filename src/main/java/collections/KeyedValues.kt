package collections

/** A set of values kept by key. */
class KeyedValues {
    @JvmField
    val values: MutableMap<String, Any?> = HashMap()
}
