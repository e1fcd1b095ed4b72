package app.callbacks

/**
 * The option builders of a navigation: [noAnimations] turns animations off, [savePoppedState]
 * saves the popped state and [toParent] steps from a destination to its graph.
 */
object OptionBuilders {
    @JvmField
    val noAnimations: (AnimationsBuilder) -> Unit = {
        it.enter = 0
        it.exit = 0
    }

    @JvmField
    val savePoppedState: (PopUpToOptions) -> Unit = { it.saveState = true }

    @JvmField
    val toParent: (Destination) -> Destination? = { it.parent }
}
