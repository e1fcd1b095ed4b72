/*
 * Wraps an array as a List backed by that same array.
 */
package lists

object ListFactory {
    @JvmStatic
    fun <T> listOf(items: Array<T>): List<T> = items.asList()
}
