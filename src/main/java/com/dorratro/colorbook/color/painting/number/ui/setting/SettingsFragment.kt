/*
 * Shows the settings list and the background-music switch, and sends each tapped setting to
 * feedback, rating, sharing, the privacy policy or the guide screen. setupRecyclerView has to run
 * before setupListeners and onResume, because both use the lateinit settingAdapter. The "is_rated"
 * preference, set after the rate dialog, decides whether the rated or the unrated item list is
 * shown. onResume reapplies that choice and shows the name of the stored language. musicEnabled
 * holds the switch state: loadSettings reads it from ActivityUtils, and
 * updateBackgroundMusicSwitch turns it into the icon, the saved setting and started or stopped
 * music.
 */
package com.dorratro.colorbook.color.painting.number.ui.setting

import android.content.Intent
import android.view.SoundEffectConstants
import android.view.View
import androidx.navigation.fragment.findNavController
import helpers.AppHelpers
import com.dorratro.colorbook.color.painting.number.R
import com.dorratro.colorbook.color.painting.number.ui.guide.GuideActivity
import com.nlbn.ads.util.l_2
import databinding.FragmentSettingsBinding
import app.ui.HiltPreferenceFragment
import app.ui.SettingAdapter
import app.ui.SettingClickListener
import data.AppRepository
import utils.ActivityUtils

class SettingsFragment : HiltPreferenceFragment<FragmentSettingsBinding>() {

    /**
     * Switch state, false until loadSettings reads the stored value.
     */
    var musicEnabled: Boolean = false
    lateinit var repository: AppRepository
    private lateinit var settingAdapter: SettingAdapter

    override fun inflateBinding(): FragmentSettingsBinding {
        return FragmentSettingsBinding.inflate(layoutInflater)
    }


    override fun setupRecyclerView() {
        // Starts with the unrated list, and onResume swaps in the rated one once is_rated is set.
        val defaultItems = AppHelpers.unratedSettingItems(requireContext())
        val adapter = SettingAdapter()
        settingAdapter = adapter
        // the items setter refreshes the adapter
        adapter.items = defaultItems
        // Item changes will not resize the RecyclerView, so layout can skip remeasuring it when
        // the list is swapped.
        binding.rcvSetting.setHasFixedSize(true)
        binding.rcvSetting.adapter = settingAdapter
    }


    override fun setupListeners() {
        binding.apply {
            tvLangSet.setOnClickListener(SettingClickListener(this@SettingsFragment, 0))
            // Flips musicEnabled first, so updateBackgroundMusicSwitch saves and applies the new
            // state, not the old one.
            btnBackgroundMusic.setOnClickListener(SettingClickListener(this@SettingsFragment, 1))

            // Keys are the action strings of the setting items, and a key not listed here falls
            // through the when and does nothing.
            settingAdapter.onItemClick = { action ->
                when (action) {
                    "feedback" -> {
                        sentFeedback(requireActivity())
                    }

                    "rating" -> {
                        // The rating steps run only inside this lambda, so is_rated stays unset
                        // until AppHelpers.showRateDialog invokes it.
                        AppHelpers.showRateDialog(parentFragmentManager, {
                            // Marked rated so later onResume calls pick the ratedSettingItems list
                            // instead of unratedSettingItems.
                            preferences().putBoolean("is_rated", true)
                            rateApp(requireActivity())
                            // Swapping the list here updates the visible screen at once instead of
                            // waiting for the next onResume.
                            settingAdapter.items = AppHelpers.ratedSettingItems(requireContext())
                        }, null)

                    }

                    "share" -> {
                        shareApp()
                    }

                    "privacy_policy" -> {
                        proceedWithPrivacyPolicy()
                    }

                    "guide" -> {
                        startActivity(Intent(requireContext(), GuideActivity::class.java))
                    }
                }
            }
        }
    }

    override fun loadSettings() {
        // Reads the stored flag and applies it right away, so the icon, the preference and
        // playback agree when the screen opens.
        musicEnabled = ActivityUtils.isMusicEnabled(requireContext())
        updateBackgroundMusicSwitch()
    }

    /**
     * One branch sets three things together: the switch icon, the stored music setting and the
     * playing music. Callers must set musicEnabled before calling.
     */
    fun updateBackgroundMusicSwitch() {
        if (musicEnabled) {
            binding.btnBackgroundMusic.setImageResource(R.drawable.switch_enable)
            ActivityUtils.enableMusic(requireContext(), true)
            AppHelpers.startMusic(requireContext())
        } else {
            binding.btnBackgroundMusic.setImageResource(R.drawable.switch_disable)
            ActivityUtils.enableMusic(requireContext(), false)
            AppHelpers.stopMusic()
        }
    }

    /** Plays the system click sound for a tapped setting. */
    fun playClickSound(view: View) {
        view.playSoundEffect(SoundEffectConstants.CLICK)
    }

    fun shareApp() {
        l_2.g().d()
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dorratro.colorbook.color.painting.number")
        }
        // The chooser lets the user pick the target app, and its title is fixed English text
        // rather than a string resource.
        startActivity(Intent.createChooser(shareIntent, "Share with"))
    }

    override fun onResume() {
        super.onResume()
        l_2.g().f()
        // Rebuilt on each resume from is_rated, so the list matches the stored flag even if it
        // changed while the fragment was paused.
        settingAdapter.items =
            if (preferences().getBoolean("is_rated")) {
                AppHelpers.ratedSettingItems(requireContext())
            } else {
                AppHelpers.unratedSettingItems(requireContext())
            }
        // Only these five codes change tvShowLang, and a null or any other value leaves the label
        // as it was.
        when (preferences().sharedPreferences().getString("pref_current_language", null)) {
            "en" -> binding.tvShowLang.text = getString(R.string.english)
            "hi" -> binding.tvShowLang.text = getString(R.string.india)
            "es" -> binding.tvShowLang.text = getString(R.string.spanish)
            "fr" -> binding.tvShowLang.text = getString(R.string.french)
            "pt" -> binding.tvShowLang.text = getString(R.string.portuguese)
        }
    }

    companion object {
        private const val DEFAULT_VALUE: Int = 0
    }
}
