package app.home.handlers

import android.view.View
import android.widget.Toast
import app.paint.coroutine.LoadPictureAction
import com.dorratro.colorbook.color.painting.number.R
import com.dorratro.colorbook.color.painting.number.ui.home.fragment.LibraryFragment
import kotlin.jvm.functions.Function1
import coroutines.CoroutineUtils
import dispatch.AppDispatchers
import model.PictureData
import utils.gone
import utils.visible

class LibraryCallback(
    private val fragment: LibraryFragment,
    private val type: Int
) : Function1<Any?, Unit> {
    /**
     * The type given at construction decides how p1 is cast; a mismatched value throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {

        when(type) {

            0 -> {
                val allPicture = p1 as List<PictureData>
                // An empty list is taken only when pictures are shown, so the last deleted one goes
                // and the empty state shows; otherwise the adapter and the views stay unchanged.
                if (allPicture.isNotEmpty() || fragment.libraryAdapter.items.isNotEmpty()) {
                    fragment.libraryAdapter.submitList(allPicture)
                    val binding = fragment.binding
                    // Checks the adapter's items after submitList, since they may differ from the
                    // list passed in.
                    if (fragment.libraryAdapter.items.isEmpty()) {
                        binding.layoutTemp.visible()
                        binding.rcvLibrary.gone()
                    } else {
                        binding.layoutTemp.gone()
                        binding.rcvLibrary.visible()
                    }
                    // Copies paint data onto adapter items by matching id; items with no matching
                    // id keep their data.
                    fragment.libraryAdapter.items.forEach { data ->
                        allPicture.filter { it.id == data.id }
                            .forEach { data.updatePaintData(it.paintData) }
                    }
                }

            }

            1 -> {
                val item = p1 as PictureData
                // lastState is set before the load starts because LibraryFlowCollector reads it when
                // the state flow emits.
                fragment.paintViewModel.lastState = item
                CoroutineUtils.launch(
                    CoroutineUtils.createScope(AppDispatchers.background), null, 0,
                    { LoadPictureAction(fragment.paintViewModel, item)() }, 3
                )
            }


            else -> {
                fragment.handleClick(p1 as View)
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.this_is_sample_file), Toast.LENGTH_SHORT
                )
                    .show()
            }
        }


    }
}
