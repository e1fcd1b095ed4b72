package navigation

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

/** A [NavDestination] as the navigation-bar menu reads it: its id, its graph and the graph's nodes. */
class NavigationDestination(@JvmField val destination: NavDestination) {

    val id: Int
        get() = destination.id

    val parent: NavigationDestination?
        get() = destination.parent?.let(::NavigationDestination)

    /** Looks among this graph's own nodes, then, when [searchParents], in the enclosing graphs. */
    fun findNode(id: Int, searchParents: Boolean): NavDestination? {
        val graph = destination as NavGraph
        return if (searchParents) graph.findNode(id) else graph.firstOrNull { it.id == id }
    }
}
