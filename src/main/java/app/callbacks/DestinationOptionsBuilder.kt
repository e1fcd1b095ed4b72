package app.callbacks

/**
 * Navigation options being built: [anim] the animations, [popUpToId] the id of the destination to
 * pop up to (-1 for none) and [saveState] whether the popped destinations' state is saved.
 */
class DestinationOptionsBuilder {
    val anim = Animations()
    var popUpToId: Int = -1
    var saveState: Boolean = false

    /** Enter, exit, pop-enter and pop-exit animation resources; -1 means the default. */
    class Animations {
        var enter: Int = -1
        var exit: Int = -1
        var popEnter: Int = -1
        var popExit: Int = -1
    }
}
