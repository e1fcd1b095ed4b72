package app.home.handlers

import androidx.recyclerview.widget.GridLayoutManager
import com.dorratro.colorbook.color.painting.number.ui.home.fragment.HomeFragment

/**
 * Reads the fragment's adapter on every call, so span sizes follow adapter changes without a new
 * lookup.
 */
class HomeSpanSizeLookup(private val fragment: HomeFragment):GridLayoutManager.SpanSizeLookup(){
    override fun getSpanSize(position: Int): Int {
        // Items of view type 0 take two spans, all others one
        return if (fragment.homeAdapter.getItemViewType(position) == 0) {
            2
        } else {
            1
        }
    }
}
