package navigation

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager

/**
 * The back-press callback of a back stack: [kind] 0 pops the fragment back stack of the
 * FragmentManager in [owner], any other kind pops the NavigationController in [owner].
 * OnBackPressedDispatcher.onBackPressed runs these two kinds itself.
 */
class BackStackCallback(@JvmField val owner: Any, @JvmField val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            0 -> (owner as FragmentManager).popBackStackImmediate()
            else -> (owner as NavigationController).navController.popBackStack()
        }
    }
}
