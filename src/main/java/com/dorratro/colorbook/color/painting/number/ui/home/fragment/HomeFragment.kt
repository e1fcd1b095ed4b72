/*
 * Shows a two-column grid of eleven fixed book entries, each built from a localized title and a
 * menu image, and runs ActionRunnable for the tapped entry. It also drives a native ad slot:
 * showNativeAd passes the native_home unit id to l_2.h().q only when AdCache.nativeHome is empty
 * and the device is online. That path is reached from a sticky NativeHomeEvent, delivered once
 * onStart registers the fragment on EventBus, or from onResume when isShouldReloadAd is set.
 */
package com.dorratro.colorbook.color.painting.number.ui.home.fragment

import app.ads.IntroAdCallback
import ads.AdCache
import adstate.NativeHomeEvent
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import basefragment.BaseFragment
import app.home.handlers.ActionRunnable
import app.home.handlers.HomeSpanSizeLookup
import com.dorratro.colorbook.color.painting.number.R
import com.nlbn.ads.util.l_2
import databinding.FragmentHomeBinding
import app.home.adapter.HomeAdapter
import model.BookItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.isNetworkConnected

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    override fun inflateBinding() = FragmentHomeBinding.inflate(layoutInflater)

    /**
     * Assigned in setupViews and read in setupListeners, so reading it before setupViews has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var homeAdapter: HomeAdapter

    override fun setupViews() {
        // Entries are in display order; the third reuses the christmas title and image but has 0
        // as its first argument and 10 as its third, unlike its neighbours.
        val dataList =
            requireContext().let { context ->
                arrayListOf<BookItem>(
                    BookItem(
                        1,
                        context.getString(R.string.flag),
                        0,
                        R.drawable.img_menu_flag
                    ),
                    BookItem(
                        1,
                        context.getString(R.string.christmas),
                        1,
                        R.drawable.img_menu_christmas
                    ),
                    BookItem(
                        0,
                        context.getString(R.string.christmas),
                        10,
                        R.drawable.img_menu_christmas
                    ),
                    BookItem(
                        1,
                        context.getString(R.string.new_year),
                        2,
                        R.drawable.img_menu_new_year
                    ),
                    BookItem(
                        1,
                        context.getString(R.string.flower_plant),
                        3,
                        R.drawable.img_menu_flower
                    ),
                    BookItem(
                        1,
                        context.getString(R.string.kid_time),
                        4,
                        R.drawable.img_menu_kid_time
                    ),
                    BookItem(
                        1,
                        context.getString(R.string.fashion),
                        5,
                        R.drawable.img_menu_fashion
                    ),
                    BookItem(
                        1,
                        context.getString(R.string.car),
                        6,
                        R.drawable.img_menu_car
                    ),
                    BookItem(
                        1,
                        context.getString(R.string.lanscape),
                        7,
                        R.drawable.img_menu_lanscape
                    ),
                    BookItem(
                        1,
                        context.getString(R.string.fantasy),
                        8,
                        R.drawable.img_menu_fantasy
                    ),
                    BookItem(
                        1,
                        context.getString(R.string.animal),
                        9,
                        R.drawable.img_menu_animal
                    ),
                )
            }
        homeAdapter = HomeAdapter(prefs)
        binding.rcvBook.apply {
            val grid = GridLayoutManager(requireContext(), 2)
            // HomeSpanSizeLookup, given this fragment, sets each position's span size; with 2
            // spans, an item of span 2 fills a whole row.
            grid.spanSizeLookup = HomeSpanSizeLookup(this@HomeFragment)
            layoutManager = grid
            adapter = homeAdapter
        }
        homeAdapter.items = dataList
    }

    override fun setupListeners() {
        // Each tap builds a new ActionRunnable from this fragment and the tapped BookItem and
        // executes it at once.
        homeAdapter.onItemClick = { book ->
            ActionRunnable(0, this, book).execute()
        }
    }

    private fun showNativeAd() {

        // The call is skipped while AdCache.nativeHome holds a value or the device is offline, so
        // repeated triggers in that state do nothing.
        if (AdCache.nativeHome == null && requireContext().isNetworkConnected()) {
            l_2.h().q(
                requireContext(),
                IntroAdCallback(1),
                requireContext().getString(R.string.native_home)
            )
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: NativeHomeEvent) {
        if (prefs.isEnabled("native_home")) {
            showNativeAd()
        }

        // Sticky events are delivered again on every later registration, so the event is removed
        // after one handling, whether or not the native_home flag allowed the call.
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before showNativeAd runs, so each time it is set yields at most one
        // call from onResume.
        if (isShouldReloadAd) {
            isShouldReloadAd = false
            showNativeAd()
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws when a subscriber registers twice, and onStart can run several times
        // before onDestroy, hence the check; registering also delivers any NativeHomeEvent already
        // posted as sticky.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
}
