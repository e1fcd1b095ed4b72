package json.serialization

/**
 * Descriptor of a map: elements alternate key (even index) and value (odd index), so
 * [elementsCount] is 2 and element names are their indices. Negative indices are refused.
 */
class MapDescriptor(private val keyDescriptor: SerialDescriptor, private val valueDescriptor: SerialDescriptor) : SerialDescriptor {
    @JvmField
    val elementsCount: Int = 2

    override fun getElementsCount(): Int = elementsCount
    override fun getElementIndex(name: String): Int =
        name.toIntOrNull() ?: throw IllegalArgumentException("$name is not a valid map index")
    override fun getElementAnnotations(index: Int): List<Annotation> {
        checkIndex(index)
        return emptyList()
    }
    override fun isElementOptional(index: Int): Boolean {
        checkIndex(index)
        return false
    }
    override fun getElementDescriptor(index: Int): SerialDescriptor {
        checkIndex(index)
        return if (index % 2 == 0) keyDescriptor else valueDescriptor
    }
    override fun getElementName(index: Int): String = index.toString()
    override fun getKind(): SerialKind = StructureKind.MAP
    override fun getSerialName(): String = "kotlin.collections.LinkedHashMap"

    private fun checkIndex(index: Int) =
        require(index >= 0) { "Illegal index $index, ${getSerialName()} expects only non-negative indices" }
}
