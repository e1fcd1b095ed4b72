package lf

/** A boolean that a function can set for its caller to read. */
class v_2 {
    @JvmField
    var b: Boolean = false
}
