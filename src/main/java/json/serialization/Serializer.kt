package json.serialization

import eg.g_2

/**
 * Turns values of [T] into an encoder's value tree and back; [getDescriptor] describes the shape.
 */
interface Serializer<T> {
    fun getDescriptor(): g_2
    fun deserialize(decoder: Decoder): T
    fun serialize(encoder: Encoder, value: T)
}
