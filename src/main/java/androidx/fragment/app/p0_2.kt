package androidx.fragment.app

import androidx.activity.OnBackPressedCallback
import navigation.NavigationController

/**
 * The back-press callback of a back stack: kind `d` 0 pops the fragment back stack of the
 * FragmentManager in `e`, any other kind pops the NavigationController in `e`.
 * OnBackPressedDispatcher.onBackPressed runs these two kinds itself.
 */
class p0_2(@JvmField val e: Any, @JvmField val d: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (d) {
            0 -> (e as FragmentManager).popBackStackImmediate()
            else -> (e as NavigationController).navController.popBackStack()
        }
    }
}
