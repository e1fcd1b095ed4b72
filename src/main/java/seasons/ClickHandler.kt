/*
 * Click listener for the seasons screen's two buttons, picked by kind: 0 hands the tap to the
 * activity's back handling, and any other value, not only 1, starts SettingActivity from that
 * activity.
 */
package seasons

import android.content.Intent
import android.view.View
import com.dorratro.colorbook.color.painting.number.ui.season.SeasonsActivity
import com.dorratro.colorbook.color.painting.number.ui.setting.SettingActivity

/** Buttons of the seasons screen: [kind] 0 is back, 1 opens the settings. */
class ClickHandler(private val activity: SeasonsActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.onBackPressed()
            else -> activity.startActivity(Intent(activity, SettingActivity::class.java))
        }
    }
}
