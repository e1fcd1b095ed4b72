/*
 * Adds a NavHostFragment to the activity's content view and returns its NavController, with a
 * graph (id 1) of two plain Fragment destinations (2 and 3) that starts on 2.
 */
package navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment

/** A NavHostFragment in [activity] whose graph (id 1) holds fragment destinations 2 (start) and 3. */
fun twoDestinationNavHost(activity: AppCompatActivity): NavController {
    val host = NavHostFragment()
    // commitNow attaches the host synchronously, so navController can be read on the next line;
    // making it the primary navigation fragment lets it take back presses.
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
        .setPrimaryNavigationFragment(host).commitNow()
    val nav = host.navController
    val fragments = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)
    // apply sets id, destinations and startDestination before the graph is assigned, because
    // assigning nav.graph navigates to the start destination at once.
    nav.graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
        id = 1
        for (destination in 2..3) {
            addDestination(fragments.createDestination().apply { id = destination; className = Fragment::class.java.name })
        }
        startDestination = 2
    }
    return nav
}
