/*
 * Describes a JSON object to the serialization layer as a map kind with a fixed serial name, never
 * nullable or inline and with no annotations of its own. Element count, index lookup, element
 * annotations and element descriptors are passed on to a map descriptor built from
 * JsonElementSerializer. The init block runs before that property is set, because Kotlin runs
 * initializers and init blocks in the order they are declared.
 */
package json

import json.serialization.BuiltinSerializers
import json.serialization.MapDescriptor
import json.serialization.SerialDescriptor
import json.serialization.SerialKind
import json.serialization.StructureKind

object JsonObjectDescriptor : SerialDescriptor {
    private val serialName: String = "kotlinx.serialization.json.JsonObject"

    init {
        BuiltinSerializers.serializer(String.Companion)
    }

    // Descriptor of a map from string keys to JSON elements; most queries are answered by it.
    private val mapDescriptor: MapDescriptor = BuiltinSerializers.mapSerializer(JsonElementSerializer).descriptor
    override fun isNullable(): Boolean = false
    override fun isInline(): Boolean = false
    override fun getElementsCount(): Int = mapDescriptor.elementsCount
    override fun getElementIndex(name: String): Int = mapDescriptor.getElementIndex(name)
    override fun getElementAnnotations(index: Int): List<Annotation> = mapDescriptor.getElementAnnotations(index)
    /**
     * The map descriptor is still consulted with the index, but the answer given is always false.
     */
    override fun isElementOptional(index: Int): Boolean {
        mapDescriptor.isElementOptional(index)
        return false
    }
    override fun getAnnotations(): List<Annotation> = emptyList()
    override fun getElementDescriptor(index: Int): SerialDescriptor = mapDescriptor.getElementDescriptor(index)
    /**
     * Element names come from the index as decimal text, not from the map descriptor: index 0
     * gives "0", index 3 gives "3".
     */
    override fun getElementName(index: Int): String = index.toString()
    override fun getKind(): SerialKind = StructureKind.MAP
    override fun getSerialName(): String = serialName
}
