package gg

import eg.g_2
import fg.c_2
import fg.d_2
import json.serialization.SerialKind
import json.serialization.Serializer

/** Writes a string as itself into the value tree. */
object StringSerializer : Serializer<String> {
    private val descriptor = LeafDescriptor("kotlin.String", SerialKind("STRING"))
    override fun getDescriptor(): g_2 = descriptor
    override fun deserialize(decoder: c_2): String = decoder.a as String
    override fun serialize(encoder: d_2, value: String) {
        encoder.a = value
    }
}
