/*
 * Supplies an object for LibraryFragment chosen by type. Type 0 gives a new ClickableAdapter built
 * from the fragment's context. Any other type gives the PaintViewModel scoped to the fragment.
 */
package app.home.handlers

import seasons.ClickableAdapter
import androidx.lifecycle.ViewModelProvider
import com.dorratro.colorbook.color.painting.number.ui.home.fragment.LibraryFragment
import com.dorratro.colorbook.color.painting.number.ui.paint.PaintViewModel
import kotlin.jvm.functions.Function0

class LibraryViewModelProvider(private val fragment: LibraryFragment, private val type: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {

        return when(type) {

            0 -> {
                ClickableAdapter(fragment.requireContext())
            }

            else -> {
                // Because the provider is keyed on the fragment, repeated calls return the same
                // PaintViewModel while the fragment's store lives.
                ViewModelProvider(fragment).get(PaintViewModel::class.java)
            }
        }

    }
}
