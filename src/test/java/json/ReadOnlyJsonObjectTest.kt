/*
 * Checks that ReadOnlyJsonObject reads, prints, compares and hashes like a map while refusing
 * every write, and that JsonObjectSerializer turns it into a plain map tree and back, with its
 * descriptor shaped as a map.
 */
package json

import json.serialization.Decoder
import json.serialization.Encoder
import json.serialization.StructureKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ReadOnlyJsonObjectTest {
    private class Leaf(val text: String) : JsonElement() {
        override fun toString() = text
    }

    private val one = Leaf("1")
    private val yes = Leaf("true")

    @Test
    fun readsAndPrintsButRefusesEveryWrite() {
        val obj = ReadOnlyJsonObject(linkedMapOf("a" to one, "b" to yes))
        // Covers every mutator of MutableMap, including the Java default methods such as compute
        // and merge, so that none of them can change the object.
        val writes = listOf<(MutableMap<String, JsonElement>) -> Unit>(
            { it["c"] = one }, { it.putAll(mapOf()) }, { it.putIfAbsent("c", one) },
            { it.remove("a") }, { it.remove("a", one) }, { it.clear() },
            { it.replace("a", yes) }, { it.replace("a", one, yes) }, { it.replaceAll { _, v -> v } },
            { it.compute("a") { _, v -> v } }, { it.computeIfAbsent("c") { one } },
            { it.computeIfPresent("a") { _, v -> v } }, { it.merge("a", one) { v, _ -> v } },
        )

        assertSame(one, obj["a"])
        // linkedMapOf keeps insertion order, so a prints before b; the leaves print their raw
        // text, giving 1 and true unquoted.
        assertEquals("{\"a\":1,\"b\":true}", obj.toString())
        assertEquals("{}", ReadOnlyJsonObject(mutableMapOf()).toString())
        writes.forEach { write -> assertThrows(UnsupportedOperationException::class.java) { write(obj) } }
        // After all the refused writes the content still holds exactly the two first entries.
        assertEquals(mapOf("a" to one, "b" to yes), obj.content)
    }

    @Test
    fun equalsAndHashesLikeAnyMapWithTheSameEntries() {
        val obj = ReadOnlyJsonObject(mutableMapOf("a" to one))
        val plain = mapOf("a" to one)

        // Equality is checked in both directions, and the hash must match the plain map's, as the
        // Map contract requires.
        assertEquals(plain, obj)
        assertEquals(obj, plain)
        assertEquals(plain.hashCode(), obj.hashCode())
        assertNotEquals(obj, ReadOnlyJsonObject(mutableMapOf("a" to Leaf("1"))))
    }

    @Test
    fun serializerWritesAMapTreeAndReadsNestedObjectsBackReadOnly() {
        val obj = ReadOnlyJsonObject(linkedMapOf("a" to one, "in" to ReadOnlyJsonObject(mutableMapOf("x" to yes))))
        val encoder = Encoder()

        JsonObjectSerializer.serialize(encoder, obj)
        // The encoder's value is a map, and the nested object must be written as a LinkedHashMap,
        // not as a ReadOnlyJsonObject.
        val tree = encoder.value as Map<*, *>
        // Decoding gives back an object equal to the original, whose nested object is read-only
        // again.
        val back = JsonObjectSerializer.deserialize(Decoder(tree))

        assertEquals(LinkedHashMap::class, tree["in"]!!::class)
        assertEquals(obj, back)
        assertTrue(back["in"] is ReadOnlyJsonObject)
        assertThrows(UnsupportedOperationException::class.java) { back["z"] = one }
    }

    @Test
    fun descriptorIsTheObjectNameOverAMapOfStringsToElements() {
        val descriptor = JsonObjectSerializer.getDescriptor()

        // The test expects the descriptor to use the kotlinx JsonObject serial name with MAP kind
        // and two elements.
        assertEquals("kotlinx.serialization.json.JsonObject", descriptor.getSerialName())
        assertSame(StructureKind.MAP, descriptor.getKind())
        assertEquals(2, descriptor.getElementsCount())
        // Indices alternate key and value by parity: 0 gives the String key, and 3, past the count
        // of 2, still gives the JsonElement value. Element names are the index digits, so "3" maps
        // to 3, while a non-numeric name and a negative index throw IllegalArgumentException.
        assertEquals("kotlin.String", descriptor.getElementDescriptor(0).getSerialName())
        assertEquals("kotlinx.serialization.json.JsonElement", descriptor.getElementDescriptor(3).getSerialName())
        assertEquals("3", descriptor.getElementName(3))
        assertEquals(3, descriptor.getElementIndex("3"))
        assertFalse(descriptor.isElementOptional(1))
        assertThrows(IllegalArgumentException::class.java) { descriptor.isElementOptional(-1) }
        assertThrows(IllegalArgumentException::class.java) { descriptor.getElementIndex("a") }
    }
}
