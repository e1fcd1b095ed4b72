package eg

/** Kind of a serialized shape, such as a map or a string, named by [a]. */
class n_2(val a: String) {
    override fun toString(): String = a
}
