/*
 * Handles clicks on two settings rows, and both modes play the fragment's click sound first. Mode
 * 0 then opens LanguageActivity through launchActivity. Any other mode flips the fragment's
 * musicEnabled flag and then calls updateBackgroundMusicSwitch.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.dorratro.colorbook.color.painting.number.ui.language.LanguageActivity
import com.dorratro.colorbook.color.painting.number.ui.setting.SettingsFragment
import navigation.launchActivity

internal class SettingClickListener (private val fragment: SettingsFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick (v: View) { when (mode) {
        0 -> {
            fragment.playClickSound(v)
            launchActivity(fragment.requireActivity(), Intent(fragment.requireContext(), LanguageActivity::class.java))
        }
        else -> {
            fragment.playClickSound(v)
            fragment.musicEnabled = !fragment.musicEnabled
            fragment.updateBackgroundMusicSwitch()
        }
    } }
}
