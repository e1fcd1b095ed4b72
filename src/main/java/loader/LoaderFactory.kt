package loader

interface LoaderFactory {
    fun t(factory: MultiLoaderFactory): Loader
}
