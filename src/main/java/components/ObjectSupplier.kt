/*
 * Anything that hands out an object when supply is called.
 */
package components

interface ObjectSupplier {
    fun supply(): Any
}
