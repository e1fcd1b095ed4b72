package fg

/** Encoder into a value tree: a serializer stores the value for this position in [a]. */
class d_2 {
    var a: Any? = null
}
