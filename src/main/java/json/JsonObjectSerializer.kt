/*
 * Converts a ReadOnlyJsonObject to and from its map form. Both directions check the encoder or
 * decoder first, then hand the work to a map serializer for JsonElementSerializer. The descriptor
 * it reports is the shared JsonObjectDescriptor.
 */
package json

import json.serialization.BuiltinSerializers
import json.serialization.Decoder
import json.serialization.Encoder
import json.serialization.SerialDescriptor
import json.serialization.Serializer

/**
 * Reads and writes a [ReadOnlyJsonObject] as a map from string keys to [JsonElement] values.
 */
public object JsonObjectSerializer : Serializer<ReadOnlyJsonObject> {
    private val descriptor = JsonObjectDescriptor
    override fun getDescriptor(): SerialDescriptor = descriptor

    override fun deserialize(decoder: Decoder): ReadOnlyJsonObject {
        BuiltinSerializers.verify(decoder)
        BuiltinSerializers.serializer(String.Companion)
        // The decoded map is wrapped directly: the new object keeps this same map as its content.
        val map = BuiltinSerializers.mapSerializer(JsonElementSerializer).deserialize(decoder) as MutableMap<String, JsonElement>
        return ReadOnlyJsonObject(map)
    }

    override fun serialize(encoder: Encoder, value: ReadOnlyJsonObject) {
        BuiltinSerializers.verify(encoder)
        BuiltinSerializers.serializer(String.Companion)
        // The object itself is passed as the map, since it implements MutableMap by delegating to
        // its content.
        BuiltinSerializers.mapSerializer(JsonElementSerializer).serialize(encoder, value)
    }
}
