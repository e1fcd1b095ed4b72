/*
 * Shows one intro picture. newInstance stores the page index in the fragment arguments, and
 * onCreateView reads it back to pick a drawable from PAGES. The index must lie in 0..3, or the
 * array lookup throws.
 */
package intropage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorratro.colorbook.color.painting.number.R
import databinding.FragmentIntroPageBinding

/** One intro page: its picture. */
class IntroPageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentIntroPageBinding.inflate(inflater, container, false)
        binding.ivIntro.setImageResource(PAGES[requireArguments().getInt(PAGE)])
        return binding.root
    }

    companion object {
        private const val PAGE = "page"
        private val PAGES = intArrayOf(R.drawable.intro_1, R.drawable.intro_2, R.drawable.intro_3, R.drawable.intro_4)

        /**
         * Fragment arguments are restored when the fragment is re-created, so the page survives
         * configuration changes.
         */
        fun newInstance(page: Int) = IntroPageFragment().apply { arguments = Bundle().apply { putInt(PAGE, page) } }
    }
}
