package ab

/** Stand-in for the Firebase KTX entry object, read once to load it. */
object j_2 {
    @JvmField
    val k: j_2 = this
}
