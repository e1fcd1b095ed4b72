package eg

/** The structured kinds; [c] is the map kind. */
object o_2 {
    @JvmField
    val c = n_2("MAP")
}
