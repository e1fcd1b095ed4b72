/*
 * Bridges JSON elements and the value-tree serializers. Objects go through JsonObjectSerializer
 * and any other element is stored as it is. On reading, a value that is already a JsonElement
 * comes back unchanged.
 */
package json

import json.serialization.Decoder
import json.serialization.Encoder
import json.serialization.LeafDescriptor
import json.serialization.SerialDescriptor
import json.serialization.SerialKind
import json.serialization.Serializer

/**
 * Writes objects through [JsonObjectSerializer] and leaf elements as themselves; reads a plain map
 * back as a [ReadOnlyJsonObject].
 */
object JsonElementSerializer : Serializer<JsonElement> {
    private val descriptor = LeafDescriptor("kotlinx.serialization.json.JsonElement", SerialKind("SEALED"))
    override fun getDescriptor(): SerialDescriptor = descriptor

    /**
     * Anything that is not a JsonElement, such as a plain map, is handed to JsonObjectSerializer
     * to rebuild as an object.
     */
    override fun deserialize(decoder: Decoder): JsonElement =
        decoder.value as? JsonElement ?: JsonObjectSerializer.deserialize(decoder)

    override fun serialize(encoder: Encoder, value: JsonElement) {
        if (value is ReadOnlyJsonObject) JsonObjectSerializer.serialize(encoder, value) else encoder.value = value
    }
}
