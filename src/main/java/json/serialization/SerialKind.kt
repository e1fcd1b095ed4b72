package json.serialization

/** Kind of a serialized shape, such as a map or a string, named by [name]. */
class SerialKind(val name: String) {
    override fun toString(): String = name
}
