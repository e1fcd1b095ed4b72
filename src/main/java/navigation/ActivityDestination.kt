/*
 * Short name for the destination that the Navigation ActivityNavigator starts.
 */
package navigation

import androidx.navigation.ActivityNavigator

typealias ActivityDestination = ActivityNavigator.Destination
