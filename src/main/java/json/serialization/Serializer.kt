package json.serialization

/**
 * Turns values of [T] into an encoder's value tree and back; [getDescriptor] describes the shape.
 */
interface Serializer<T> {
    fun getDescriptor(): SerialDescriptor
    fun deserialize(decoder: Decoder): T
    fun serialize(encoder: Encoder, value: T)
}
