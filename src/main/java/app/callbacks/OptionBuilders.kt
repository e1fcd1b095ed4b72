package app.callbacks

/**
 * The option builders of a navigation: [f] turns animations off, [g] saves the popped state and
 * [j] steps from a destination to its graph.
 */
object b_2 {
    @JvmField
    val f: (d_2) -> Unit = {
        it.a = 0
        it.b = 0
    }

    @JvmField
    val g: (u0_2) -> Unit = { it.a = true }

    @JvmField
    val j: (Destination) -> Destination? = { it.parent }
}
