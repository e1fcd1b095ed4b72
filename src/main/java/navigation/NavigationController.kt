package navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import java.util.Deque

/** The members of a [NavController] that the back dispatcher and the navigation-bar menu use. */
class NavigationController(@JvmField val navController: NavController) {

    val backQueue: Deque<NavBackStackEntry>
        get() = navController.backStack

    val currentDestination: NavigationDestination?
        get() = navController.currentDestination?.let(::NavigationDestination)

    /** Throws IllegalStateException when no graph is set. */
    val navGraph: NavGraph?
        get() = navController.graph

    /**
     * Navigation 2.3.5 pops only together with the destination-changed dispatch, so this pops and
     * dispatches; it keeps no saved state.
     */
    fun popBackStackInternal(destinationId: Int, inclusive: Boolean, saveState: Boolean): Boolean =
        navController.popBackStack(destinationId, inclusive)

    /** The dispatch already happened in [popBackStackInternal]; tells whether a destination is current. */
    fun dispatchOnDestinationChanged(): Boolean = navController.currentDestination != null

    fun navigate(resId: Int, options: NavigationOptions) {
        navController.navigate(resId, null, options.navOptions)
    }
}
