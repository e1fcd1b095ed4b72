package androidx.lifecycle

/** A set of values kept by key in `a`. */
class e0_2 {
    @JvmField
    val a: MutableMap<String, Any?> = HashMap()
}
