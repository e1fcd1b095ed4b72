/*
 * Runs one of three navigation actions chosen by type, casting first and second to what that
 * branch expects. Type 0 opens SeasonsActivity for a BookItem from a HomeFragment. Type 1 starts a
 * given Intent from a LibraryFragment. Any other type starts a given Intent from a
 * SeasonsActivity. execute and executeNow run the same branches, so a change to one must be copied
 * to the other. A constructor argument of the wrong type makes the cast throw ClassCastException.
 */
package app.home.handlers

import ads.AdCallback
import android.content.Intent
import android.os.Bundle
import com.dorratro.colorbook.color.painting.number.ui.home.fragment.HomeFragment
import com.dorratro.colorbook.color.painting.number.ui.home.fragment.LibraryFragment
import com.dorratro.colorbook.color.painting.number.ui.season.SeasonsActivity
import model.BookItem
import navigation.launchActivity

class ActionRunnable
    (private val type: Int, private val first: Any, private val second: Any) : AdCallback() {

    // Empty, so no work happens before either execute method runs.
    override fun onPrepare() {

    }

    override fun execute() {

        when(type) {
            0 ->{
                val bundle = Bundle()
                val intent = Intent((first as HomeFragment).requireContext(), SeasonsActivity::class.java)
                val bookItem = second as BookItem
                // type_book is the book's kind, which SeasonsActivity reads.
                bundle.putInt("type_book", bookItem.bookType)
                bundle.putString("name_season", bookItem.name)
                intent.putExtras(bundle)
                // first is already smart-cast to HomeFragment by the cast above. requireContext
                // and requireActivity throw if the fragment is not attached.
                launchActivity(first.requireActivity(), intent)
            }

            // LibraryFlowCollector builds this case with the Intent as first and the
            // LibraryFragment as second.
            1 -> {
                (first as Intent).putExtra("stop_music", true)
                (second as LibraryFragment).startActivity(first )
            }

            else -> {
                (first as Intent).putExtra("disable_ads_resume", true)
                // Both extras are written into the Intent the caller passed in, so the caller's
                // object is changed too.
                first.putExtra("stop_music", true)
                (second as SeasonsActivity).startActivity(first)
            }
        }

    }

    override fun executeNow() {

        when(type) {
            0 ->{
                val bundle = Bundle()
                val intent = Intent((first as HomeFragment).requireContext(), SeasonsActivity::class.java)
                val bookItem = second as BookItem
                bundle.putInt("type_book", bookItem.bookType)
                bundle.putString("name_season", bookItem.name)
                intent.putExtras(bundle)
                launchActivity(first.requireActivity(), intent)
            }

            1 -> {
                (first as Intent).putExtra("stop_music", true)
                (second as LibraryFragment).startActivity(first )
            }

            else -> {
                (first as Intent).putExtra("disable_ads_resume", true)
                first.putExtra("stop_music", true)
                (second as SeasonsActivity).startActivity(first)
            }
        }

    }
}
