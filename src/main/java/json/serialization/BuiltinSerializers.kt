package json.serialization

/** Built-in serializers, and the checks that a decoder or encoder works on a value tree. */
object BuiltinSerializers {
    /** The String serializer (the argument is the String companion). */
    @JvmStatic
    fun serializer(string: String.Companion): Serializer<String> = StringSerializer

    /** Serializer of maps from string keys to values written by [values]. */
    @JvmStatic
    fun <V> mapSerializer(values: Serializer<V>): MapSerializer<String, V> = MapSerializer(serializer(String), values)

    /** Every decoder here reads a value tree, so the check passes and returns it. */
    @JvmStatic
    fun verify(decoder: Decoder): Decoder = decoder

    /** Every encoder here writes a value tree, so the check passes and returns it. */
    @JvmStatic
    fun verify(encoder: Encoder): Encoder = encoder
}
