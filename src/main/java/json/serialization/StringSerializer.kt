package json.serialization

/** Writes a string as itself into the value tree. */
object StringSerializer : Serializer<String> {
    private val descriptor = LeafDescriptor("kotlin.String", SerialKind("STRING"))
    override fun getDescriptor(): SerialDescriptor = descriptor
    override fun deserialize(decoder: Decoder): String = decoder.value as String
    override fun serialize(encoder: Encoder, value: String) {
        encoder.value = value
    }
}
