package gg

import eg.g_2
import json.serialization.SerialKind
import json.serialization.StructureKind

/**
 * Descriptor of a map: elements alternate key (even index) and value (odd index), so [d] is 2 and
 * element names are their indices. Negative indices are refused.
 */
class h0_2(private val keyDescriptor: g_2, private val valueDescriptor: g_2) : g_2 {
    val d: Int = 2

    override fun d(): Int = d
    override fun c(name: String): Int =
        name.toIntOrNull() ?: throw IllegalArgumentException("$name is not a valid map index")
    override fun f(index: Int): List<Annotation> {
        checkIndex(index)
        return emptyList()
    }
    override fun k(index: Int): Boolean {
        checkIndex(index)
        return false
    }
    override fun g(index: Int): g_2 {
        checkIndex(index)
        return if (index % 2 == 0) keyDescriptor else valueDescriptor
    }
    override fun e(index: Int): String = index.toString()
    override fun getKind(): SerialKind = StructureKind.MAP
    override fun h(): String = "kotlin.collections.LinkedHashMap"

    private fun checkIndex(index: Int) =
        require(index >= 0) { "Illegal index $index, ${h()} expects only non-negative indices" }
}
