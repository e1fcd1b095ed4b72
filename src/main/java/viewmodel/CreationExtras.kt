package viewmodel

/** Values handed to view-model initializers, looked up by [Key]. */
abstract class CreationExtras {
    val extras: MutableMap<Key<*>, Any?> = mutableMapOf()
}
