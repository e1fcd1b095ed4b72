package gg

import fg.c_2
import fg.d_2
import json.serialization.Serializer

/**
 * Writes a map as a map of encoded keys to encoded values, in entry order, and reads it back into
 * a [LinkedHashMap].
 */
class MapSerializer<K, V>(private val keys: Serializer<K>, private val values: Serializer<V>) : Serializer<Map<K, V>> {
    val d = h0_2(keys.getDescriptor(), values.getDescriptor())

    override fun getDescriptor(): h0_2 = d

    override fun deserialize(decoder: c_2): Map<K, V> =
        (decoder.a as Map<*, *>).entries.associateTo(LinkedHashMap()) { (key, value) ->
            keys.deserialize(c_2(key)) to values.deserialize(c_2(value))
        }

    override fun serialize(encoder: d_2, value: Map<K, V>) {
        encoder.a = value.entries.associateTo(LinkedHashMap()) { (key, item) ->
            d_2().also { keys.serialize(it, key) }.a to d_2().also { values.serialize(it, item) }.a
        }
    }
}
