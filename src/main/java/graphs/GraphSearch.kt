package graphs

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

object GraphSearch {
    /** Follows start destinations through nested graphs down to a destination that is not a graph. */
    @JvmStatic
    fun findStartDestination(graph: NavGraph): NavDestination {
        var destination: NavDestination = graph
        while (destination is NavGraph) {
            destination = destination.findNode(destination.startDestination)!!
        }
        return destination
    }
}
