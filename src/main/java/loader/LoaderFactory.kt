/*
 * Builds a Loader, using the factory that makes the loaders it needs.
 */
package loader

interface LoaderFactory {
    fun build(factory: MultiLoaderFactory): Loader
}
