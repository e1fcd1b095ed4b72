/*
 * Feeds the four intro pages to a ViewPager2 and builds each page's fragment from its position.
 */
package intropage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The four intro pages. */
class IntroPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 4

    /**
     * Positions 0..3 map straight to the indices of IntroPageFragment's PAGES.
     */
    override fun createFragment(position: Int): Fragment = IntroPageFragment.newInstance(position)
}
