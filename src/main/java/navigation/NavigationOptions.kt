package navigation

import androidx.navigation.NavOptions

/**
 * Navigation options in the order the navigation-bar menu passes them. Navigation 2.3.5 has no
 * saved back stacks, so [restoreState] and [popUpToSaveState] are not kept.
 */
class NavigationOptions(
    singleTop: Boolean,
    restoreState: Boolean,
    popUpToId: Int,
    popUpToInclusive: Boolean,
    popUpToSaveState: Boolean,
    enterAnim: Int,
    exitAnim: Int,
    popEnterAnim: Int,
    popExitAnim: Int,
) {
    @JvmField
    val navOptions: NavOptions = NavOptions.Builder()
        .setLaunchSingleTop(singleTop)
        .setPopUpTo(popUpToId, popUpToInclusive)
        .setEnterAnim(enterAnim)
        .setExitAnim(exitAnim)
        .setPopEnterAnim(popEnterAnim)
        .setPopExitAnim(popExitAnim)
        .build()
}
