package json.serialization

/**
 * Describes a serialized shape: [getSerialName] its name, [getKind] its kind, [getElementsCount]
 * the element count, and per element index its name [getElementName], descriptor
 * [getElementDescriptor], annotations [getElementAnnotations] and optionality [isElementOptional];
 * [getElementIndex] finds the index of an element name. [isNullable] tells nullability, [isInline]
 * inline-ness, [getAnnotations] the shape's annotations.
 */
interface SerialDescriptor {
    fun isNullable(): Boolean = false
    fun isInline(): Boolean = false
    fun getElementsCount(): Int
    fun getElementIndex(name: String): Int
    fun getElementAnnotations(index: Int): List<Annotation>
    fun isElementOptional(index: Int): Boolean
    fun getAnnotations(): List<Annotation> = emptyList()
    fun getElementDescriptor(index: Int): SerialDescriptor
    fun getElementName(index: Int): String
    fun getKind(): SerialKind
    fun getSerialName(): String
}
