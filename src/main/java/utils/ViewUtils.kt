/*
 * Small static view helpers callable from Java: child lookup by id, visibility toggles and the
 * closing screen transition.
 */
package utils

import android.app.Activity
import android.view.View
import com.dorratro.colorbook.color.painting.number.R

object ViewUtils {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = rootView.findViewById(id)

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Plays the closing screen transition. */
    @JvmStatic
    fun transitionOut(activity: Activity) {
        // Only takes effect when called right after finish or startActivity.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
