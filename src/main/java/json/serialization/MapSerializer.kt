package json.serialization

/**
 * Writes a map as a map of encoded keys to encoded values, in entry order, and reads it back into
 * a [LinkedHashMap].
 */
class MapSerializer<K, V>(private val keys: Serializer<K>, private val values: Serializer<V>) : Serializer<Map<K, V>> {
    @JvmField
    val descriptor = MapDescriptor(keys.getDescriptor(), values.getDescriptor())

    override fun getDescriptor(): MapDescriptor = descriptor

    override fun deserialize(decoder: Decoder): Map<K, V> =
        (decoder.value as Map<*, *>).entries.associateTo(LinkedHashMap()) { (key, value) ->
            keys.deserialize(Decoder(key)) to values.deserialize(Decoder(value))
        }

    override fun serialize(encoder: Encoder, value: Map<K, V>) {
        encoder.value = value.entries.associateTo(LinkedHashMap()) { (key, item) ->
            Encoder().also { keys.serialize(it, key) }.value to Encoder().also { values.serialize(it, item) }.value
        }
    }
}
