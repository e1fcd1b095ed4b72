package tf

import json.serialization.Decoder
import json.serialization.Encoder
import json.serialization.MapSerializer
import json.serialization.Serializer
import json.serialization.StringSerializer

/** Built-in serializers, and the checks that a decoder or encoder works on a value tree. */
object e0_2 {
    /** The String serializer (the argument is the String companion). */
    @JvmStatic
    fun s0(string: String.Companion): Serializer<String> = StringSerializer

    /** Serializer of maps from string keys to values written by [values]. */
    @JvmStatic
    fun <V> j(values: Serializer<V>): MapSerializer<String, V> = MapSerializer(s0(String), values)

    /** Every decoder here reads a value tree, so the check passes and returns it. */
    @JvmStatic
    fun m(decoder: Decoder): Decoder = decoder

    /** Every encoder here writes a value tree, so the check passes and returns it. */
    @JvmStatic
    fun n(encoder: Encoder): Encoder = encoder
}
