package ye

/** Shared constants: [b] is the empty list of restored back-stack entries. */
object d0_2 {
    @JvmField
    val b: List<app.callbacks.k_2> = emptyList()
}
