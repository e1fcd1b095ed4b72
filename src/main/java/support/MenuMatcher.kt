package support

import navigation.NavigationDestination

object MenuMatcher {
    /** Whether [destination] or one of its enclosing graphs has the id [destId]. */
    @JvmStatic
    fun matchesDestination(destination: NavigationDestination, destId: Int): Boolean =
        generateSequence(destination) { it.parent }.any { it.id == destId }
}
