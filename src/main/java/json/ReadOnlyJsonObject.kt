/*
 * Wraps a map of string keys to JSON elements so that it is both a JsonElement and a map. Lookups,
 * size, keys and iteration are delegated to content. Each mutating map method overridden here
 * throws UnsupportedOperationException. The content property is itself public and mutable, so
 * changes made to it directly show through this object. Equality, hashing and text form are all
 * taken from content.
 */
package json

import java.util.function.BiFunction
import java.util.function.Function

class ReadOnlyJsonObject(
    val content: MutableMap<String, JsonElement>
) : JsonElement(), MutableMap<String, JsonElement> by content {

    /**
     * This and every other override below throws for any input, including keys that are absent or
     * values that would leave the map unchanged.
     */
    override fun remove(key: String, value: JsonElement): Boolean {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun replace(key: String, oldValue: JsonElement, newValue: JsonElement): Boolean {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun clear() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun put(key: String, value: JsonElement): JsonElement? {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun putAll(from: Map<out String, JsonElement>) {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun putIfAbsent(key: String, value: JsonElement): JsonElement? {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun remove(key: String): JsonElement? {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun replace(key: String, value: JsonElement): JsonElement? {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun replaceAll(function: BiFunction<in String, in JsonElement, out JsonElement>) {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun compute(key: String, remappingFunction: BiFunction<in String, in JsonElement?, out JsonElement?>): JsonElement {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun computeIfAbsent(key: String, mappingFunction: Function<in String, out JsonElement?>): JsonElement {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun computeIfPresent(key: String, remappingFunction: BiFunction<in String, in JsonElement, out JsonElement?>): JsonElement {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun merge(key: String, value: JsonElement, remappingFunction: BiFunction<in JsonElement, in JsonElement, out JsonElement?>): JsonElement {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    /**
     * Equality is content's own equals applied to other, so the result depends on how content
     * compares itself with the given map.
     */
    override fun equals(other: Any?): Boolean = content == other

    /**
     * Uses content's hash, matching the equality above.
     */
    override fun hashCode(): Int = content.hashCode()

    /**
     * Builds "{" followed by each entry formatted by MapEntryFormatter, joined with ",", followed
     * by "}". An empty map gives "{}".
     */
    override fun toString(): String = content.entries.joinToString(",", "{", "}") { MapEntryFormatter(it) }
}
