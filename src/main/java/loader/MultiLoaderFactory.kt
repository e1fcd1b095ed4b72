package loader

/** Builds the loader that turns models of one class into data of another. */
fun interface MultiLoaderFactory {
    fun build(modelClass: Class<*>, dataClass: Class<*>): Loader
}
