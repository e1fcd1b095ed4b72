package json

import eg.g_2
import gg.h0_2
import json.serialization.SerialKind
import json.serialization.StructureKind
import lf.c0_2
import tf.e0_2

/**
 * Describes the JSON object as a map under the JsonObject serial name, forwarding index queries to
 * the map descriptor.
 */
object JsonObjectDescriptor : g_2 {
    private val serialName: String = "kotlinx.serialization.json.JsonObject"

    init {
        e0_2.s0(c0_2.a)
    }

    // Descriptor of a map from string keys to JSON elements; most queries are answered by it.
    private val mapDescriptor: h0_2 = e0_2.j(JsonElementSerializer).d
    override fun j(): Boolean = false
    override fun b(): Boolean = false
    override fun d(): Int = mapDescriptor.d
    override fun c(name: String): Int = mapDescriptor.c(name)
    override fun f(index: Int): List<Annotation> = mapDescriptor.f(index)
    /**
     * Still forwards the index to the map descriptor, but always reports false.
     */
    override fun k(index: Int): Boolean {
        mapDescriptor.k(index)
        return false
    }
    override fun i(): List<Annotation> = emptyList()
    override fun g(index: Int): g_2 = mapDescriptor.g(index)
    /**
     * Element names are the index in decimal, e.g. index 3 gives "3".
     */
    override fun e(index: Int): String = index.toString()
    override fun getKind(): SerialKind = StructureKind.MAP
    override fun h(): String = serialName
}
