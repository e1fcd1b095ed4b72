package eg

import json.serialization.SerialKind

/**
 * Describes a serialized shape: [h] its name, [getKind] its kind, [d] the element count, and per
 * element index its name [e], descriptor [g], annotations [f] and optionality [k]; [c] finds the
 * index of an element name. [j] tells nullability, [b] inline-ness, [i] the shape's annotations.
 */
interface g_2 {
    fun j(): Boolean = false
    fun b(): Boolean = false
    fun d(): Int
    fun c(name: String): Int
    fun f(index: Int): List<Annotation>
    fun k(index: Int): Boolean
    fun i(): List<Annotation> = emptyList()
    fun g(index: Int): g_2
    fun e(index: Int): String
    fun getKind(): SerialKind
    fun h(): String
}
