/*
 * Checks that each kind of change to a CachedHashMap clears its cached hash, so the next hashCode
 * is computed again and matches a HashMap holding the same entries.
 */
package app.io

import arraymap.SimpleIndexedArrayMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class CachedHashMapTest {
    @Test
    fun anyChangeClearsTheCachedHash() {
        val map = CachedHashMap().apply { put("a", 1) }
        val changes = listOf<(CachedHashMap) -> Unit>(
            { it.put("b", 2) },
            { it.entries.first().setValue(3) },
            { it.putAll(SimpleIndexedArrayMap().apply { put("c", 4) }) },
            { it.remove("c") },
            { it.removeAt(0) },
            { it.clear() },
        )

        for (change in changes) {
            // Computing the hash fills the cache, and 0 means empty; the map is never empty at
            // this point, since only the last change clears it.
            map.hashCode()
            assertNotEquals(0, map.cachedHash)
            change(map)
            assertEquals(0, map.cachedHash)
            // The recomputed hash must match the standard map's hash for the new contents.
            assertEquals(HashMap(map).hashCode(), map.hashCode())
        }
    }
}
