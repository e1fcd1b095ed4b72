package com.dorratro.colorbook.color.painting.number.ui.home.fragment

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import basefragment.BasePaintFragment
import com.dorratro.colorbook.color.painting.number.R
import com.dorratro.colorbook.color.painting.number.ui.paint.PaintViewModel
import databinding.FragmentLibraryBinding
import kotlinx.coroutines.launch
import librarylist.ClickableAdapter
import utils.throttleClicks

/**
 * Shows downloaded library items. Tapping one opens it in the paint screen.
 */
class LibraryFragment : BasePaintFragment<FragmentLibraryBinding>() {

    override fun inflateBinding() = FragmentLibraryBinding.inflate(layoutInflater)

    private val libraryAdapter by lazy {
        ClickableAdapter()
    }

    private val paintViewModel by lazy {
        // Scoped to the activity, so other fragments in the same activity share this ViewModel and
        // its library data.
        ViewModelProvider(requireActivity())[PaintViewModel::class.java]
    }

    override fun setupViews() {
        paintViewModel.loadLibraryDownloaded()
        binding.rcvLibrary.adapter = libraryAdapter

    }

    override fun setupListeners() {
        // A new mutable copy is given to the adapter, so it never holds the LiveData's own list.
        paintViewModel.library.observe(this) { list ->
            libraryAdapter.items = list.toMutableList()
        }
        libraryAdapter.clickAbleAdapterCallBack = { item, _, _ ->
            findNavController().navigate(
                R.id.action_libraryFragment_to_paintFragment,
                bundleOf("item" to item)
            )
        }
        val activity = requireActivity()
        lifecycleScope.launch {
            // The block restarts each time the activity reaches STARTED and is cancelled below it.
            // The whole launch ends with this fragment's lifecycleScope.
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                paintViewModel.loadLibraryDownloaded()
            }
        }


        binding.layoutTemp.throttleClicks {
            paintViewModel.createPaintTemp()
        }
    }


    override fun onResume() {
        super.onResume()
        paintViewModel.loadLibraryDownloaded()
    }
}
