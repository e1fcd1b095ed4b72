package json.serialization

import eg.g_2
import fg.c_2
import fg.d_2

/**
 * Turns values of [T] into an encoder's value tree and back; [getDescriptor] describes the shape.
 */
interface Serializer<T> {
    fun getDescriptor(): g_2
    fun deserialize(decoder: c_2): T
    fun serialize(encoder: d_2, value: T)
}
