/*
 * Memoizes the map's hash code: hashCode computes it through the superclass once and stores it.
 * Each mutating override here (clear, put, putAll, setAt, removeAt) zeroes the cache before
 * delegating, so the next call recomputes.
 */
package app.io;

import arraymap.IndexedArrayMap;
import arraymap.SimpleIndexedArrayMap;

// Array map that keeps its hash code until the next change; 0 means not yet computed.
public final class CachedHashMap extends IndexedArrayMap {
   public int cachedHash;

   public final void clear() {
      this.cachedHash = 0;
      super.clear();
   }

   public final int hashCode() {
      int current = this.cachedHash;
      int hash = current;
      // A map whose real hash is 0 is never cached, so it is recomputed on every call.
      if (current == 0) {
         hash = super.hashCode();
         this.cachedHash = hash;
      }

      return hash;
   }

   public final void putAll(SimpleIndexedArrayMap map) {
      this.cachedHash = 0;
      super.putAll(map);
   }

   public final Object removeAt(int index) {
      this.cachedHash = 0;
      return super.removeAt(index);
   }

   public final Object setAt(int index, Object value) {
      this.cachedHash = 0;
      return super.setAt(index, value);
   }

   public final Object put(Object key, Object value) {
      this.cachedHash = 0;
      return super.put(key, value);
   }
}
