package app.callbacks

/** Enter ([a]) and exit ([b]) animation resources being built. */
class d_2 {
    var a: Int = -1
    var b: Int = -1
}
