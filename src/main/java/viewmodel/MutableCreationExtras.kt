/*
 * Starts with a copy of the given extras' entries, which is empty by default, and then reads and
 * writes values by typed key.
 */
package viewmodel

class MutableCreationExtras(initialExtras: CreationExtras = EmptyCreationExtras): CreationExtras() {
    init {
        this.extras.putAll(initialExtras.extras)
    }

    operator fun <T : Any> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return extras[key] as? T
    }

    operator fun <T : Any> set(key: Key<T>, value: T?) {
        extras[key] = value
    }
}
