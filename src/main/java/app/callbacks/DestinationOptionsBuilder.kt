package app.callbacks

/**
 * Navigation options being built: [a] the animations, [c] the id of the destination to pop up to
 * (-1 for none) and [d] whether the popped destinations' state is saved.
 */
class i0_2 {
    val a = Animations()
    var c: Int = -1
    var d: Boolean = false

    /** Enter, exit, pop-enter and pop-exit animation resources; -1 means the default. */
    class Animations {
        var a: Int = -1
        var b: Int = -1
        var c: Int = -1
        var d: Int = -1
    }
}
