package json.serialization

/** Encoder into a value tree: a serializer stores the value for this position in [value]. */
class Encoder {
    var value: Any? = null
}
