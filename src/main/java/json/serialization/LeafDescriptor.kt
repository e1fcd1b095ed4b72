package json.serialization

/**
 * Descriptor of a shape without elements (a string, a JSON element): no name is an element's
 * (-3) and element queries fail.
 */
class LeafDescriptor(private val name: String, private val kind: SerialKind) : SerialDescriptor {
    override fun getElementsCount(): Int = 0
    override fun getElementIndex(name: String): Int = -3
    override fun getElementAnnotations(index: Int): List<Annotation> = noElement(index)
    override fun isElementOptional(index: Int): Boolean = noElement(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = noElement(index)
    override fun getElementName(index: Int): String = noElement(index)
    override fun getKind(): SerialKind = kind
    override fun getSerialName(): String = name

    private fun noElement(index: Int): Nothing = throw IndexOutOfBoundsException("$name has no element $index")
}
