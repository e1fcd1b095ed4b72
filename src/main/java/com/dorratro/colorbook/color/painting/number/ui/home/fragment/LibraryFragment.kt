/*
 * Shows the library list from the activity-scoped PaintViewModel: stateLiveData feeds the adapter
 * through one LibraryCallback, taps go through another, and a LibraryFlowCollector runs in the
 * fragment's lifecycleScope. launchLoad is called from setupViews, from onResume and each time the
 * activity reaches STARTED.
 */
package com.dorratro.colorbook.color.painting.number.ui.home.fragment

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.home.handlers.FunctionObserver
import app.home.handlers.LibraryCallback
import app.home.handlers.LibraryFlowCollector
import basefragment.BaseFragment
import com.dorratro.colorbook.color.painting.number.R
import com.dorratro.colorbook.color.painting.number.ui.paint.PaintViewModel
import databinding.FragmentLibraryBinding
import kotlinx.coroutines.launch
import seasons.ClickableAdapter
import utils.throttleClicks

class LibraryFragment : BaseFragment<FragmentLibraryBinding>() {

    override fun inflateBinding() = FragmentLibraryBinding.inflate(layoutInflater)

    val libraryAdapter by lazy {
        ClickableAdapter()
    }

    /**
     * Scoped to the activity, so other fragments of the same activity that ask for PaintViewModel
     * get this same instance.
     */
    val paintViewModel by lazy {
        ViewModelProvider(requireActivity())[PaintViewModel::class.java]
    }

    override fun setupViews() {
        paintViewModel.launchLoad()
        binding.rcvLibrary.adapter = libraryAdapter

    }

    override fun setupListeners() {
        // LibraryCallback hands the LiveData's own list to the adapter.
        paintViewModel.stateLiveData.observe(this, FunctionObserver(0, LibraryCallback(this, 0)))
        libraryAdapter.onClick = { LibraryCallback(this, 1).invoke(it) }
        val activity = requireActivity()
        lifecycleScope.launch { LibraryFlowCollector(this@LibraryFragment, activity).run() }
        lifecycleScope.launch {
            // The block restarts each time the activity enters STARTED and is cancelled when it
            // falls below; lifecycleScope also cancels it when this fragment is destroyed.
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                paintViewModel.launchLoad()
            }
        }


        binding.layoutTemp.throttleClicks {
            paintViewModel.createPaintTemp()
        }
    }


    override fun onResume() {
        super.onResume()
        paintViewModel.launchLoad()
    }
}
