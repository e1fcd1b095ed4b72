package gg

import eg.g_2
import json.serialization.SerialKind

/**
 * Descriptor of a shape without elements (a string, a JSON element): no name is an element's
 * (-3) and element queries fail.
 */
class LeafDescriptor(private val name: String, private val kind: SerialKind) : g_2 {
    override fun d(): Int = 0
    override fun c(name: String): Int = -3
    override fun f(index: Int): List<Annotation> = noElement(index)
    override fun k(index: Int): Boolean = noElement(index)
    override fun g(index: Int): g_2 = noElement(index)
    override fun e(index: Int): String = noElement(index)
    override fun getKind(): SerialKind = kind
    override fun h(): String = name

    private fun noElement(index: Int): Nothing = throw IndexOutOfBoundsException("$name has no element $index")
}
