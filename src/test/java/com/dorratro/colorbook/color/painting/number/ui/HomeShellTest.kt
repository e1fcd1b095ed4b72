/*
 * Drives the home activity, its settings tab and the guide screen under Robolectric, asserting on
 * views, started intents, shown dialogs and stored preference flags. The tests share one
 * preference helper from the application component, so a flag written in one step, such as
 * is_rated, changes what the screens do in later steps of the same test. Screens are built fully
 * with setup(), and idle() drains the main looper after clicks or lifecycle calls so posted work,
 * such as showing a dialog or rebinding a list, has run before anything is checked. Small helpers
 * find the rate dialog by its fragment tag and read a list row by adapter position.
 */
package com.dorratro.colorbook.color.painting.number.ui

import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ads.AdCache
import app.ads.NoOpExitCallback
import app.ui.RateDialogFragment
import app.ads.DialogClickListener as ExitDialogClickListener
import base.BaseApplication
import com.dorratro.colorbook.color.painting.number.R
import com.dorratro.colorbook.color.painting.number.ui.guide.GuideActivity
import com.dorratro.colorbook.color.painting.number.ui.home.HomeActivity
import com.dorratro.colorbook.color.painting.number.ui.home.fragment.HomeFragment
import com.dorratro.colorbook.color.painting.number.ui.language.LanguageActivity
import com.dorratro.colorbook.color.painting.number.ui.season.SeasonsActivity
import com.dorratro.colorbook.color.painting.number.ui.setting.SettingActivity
import com.dorratro.colorbook.color.painting.number.ui.setting.SettingsFragment
import com.google.android.gms.ads.nativead.NativeAd
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/** Home grid and navigation, settings rows, rating, the back-press rules and the guide. */
@RunWith(RobolectricTestRunner::class)
class HomeShellTest {
    /**
     * The application, typed as BaseApplication so its dependency component can be reached.
     */
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    /**
     * Tests seed or read flags through this helper, for example is_rated, count_edit, native_home
     * and music_enabled, both to steer the screens and to check what they stored.
     */
    private val prefs = app.component.preferenceHelperProvider.get()

    /**
     * Runs the main-looper tasks that fall due within the next second, so delayed posts from
     * clicks and lifecycle changes land before the next assertion.
     */
    private fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    /**
     * Returns null when no fragment is registered under that tag, which is how the tests tell
     * whether the rating prompt is on screen.
     */
    private fun rateDialog(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentByTag("rate_dialog") as RateDialogFragment?

    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /**
     * Throws if that position has no laid-out view holder, so only rows currently on screen can be
     * read this way.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun theBottomNavigationSwitchesBetweenItsThreeDestinations() {
        // Each bottom-navigation item id is also its destination id, so selecting it must leave
        // the nav controller on that same id.
        val home = home()
        // The nav host is found by its container id, and its controller reports the current
        // destination.
        val navController = (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // The order ends on home, so the last check also proves returning from another tab works.
        for (destination in listOf(R.id.libraryFragment, R.id.settingsFragment, R.id.homeFragment)) {
            home.getBinding().bnvHostFragment.selectedItemId = destination
            // Navigation commits run on the looper, so the destination is read only after idling.
            idle()
            assertEquals(destination, navController.currentDestination!!.id)
        }
    }

    @Test
    fun theHomeGridListsTheBooksAndABookOpensItsSeasons() {
        val home = home()
        // The screen on display is the nav host's primary navigation fragment.
        val fragment = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as HomeFragment
        val grid = fragment.binding.rcvBook
        // The count includes the ad row at position 2 as well as the book rows.
        assertEquals(11, grid.adapter!!.itemCount)
        val spans = (grid.layoutManager as GridLayoutManager).spanSizeLookup
        // Book rows take one span each, while the ad row at position 2 takes two spans.
        assertEquals(listOf(1, 1, 2, 1), (0..3).map { spans.getSpanSize(it) })
        assertEquals("Christmas", grid.row(1).findViewById<TextView>(R.id.tvNameBook).text)
        // No home ad comes, so the ad row collapses.
        val adRow = grid.row(2)
        // With no cached ad, the collapsed row has zero top padding and its ad view is gone.
        assertEquals(0, adRow.paddingTop)
        assertEquals(View.GONE, adRow.findViewById<View>(R.id.native_ads).visibility)
        // An ad cached later shows when the row is bound again.
        prefs.putBoolean("native_home", true)
        AdCache.nativeHome = object : NativeAd() {}
        // A partial rebind with the "ad" payload runs the row's binding again without rebuilding
        // the whole list.
        grid.adapter!!.notifyItemChanged(2, "ad")
        idle()
        assertEquals(View.VISIBLE, grid.row(2).findViewById<View>(R.id.native_ads).visibility)
        // The cache is static, so it is cleared here to keep later tests free of an ad.
        AdCache.nativeHome = null

        // Row 1 is the first book; its click passes book type 1 and its title to the seasons
        // screen.
        grid.row(1).performClick()
        val seasons = shadowOf(home).nextStartedActivity
        assertEquals(SeasonsActivity::class.java.name, seasons.component!!.className)
        assertEquals(1, seasons.getIntExtra("type_book", -1))
        assertEquals("Christmas", seasons.getStringExtra("name_season"))
    }

    @Test
    fun backPromptsForARatingOnOddPressesUntilRatedElseOffersTheExit() {
        val home = home()
        // Four back presses in a row. Each records "rate" if the rate dialog fragment appeared, or
        // else takes the latest plain dialog as the exit prompt. Either dialog is dismissed before
        // the next press.
        val opened = (1..4).map {
            home.onBackPressed()
            idle()
            val rate = rateDialog(home)
            rate?.dismiss()
            idle()
            if (rate != null) "rate" else ShadowDialog.getLatestDialog().also { it.dismiss() }.let { "exit" }
        }
        // With is_rated unset, odd presses ask for a rating and even presses offer the exit.
        assertEquals(listOf("rate", "exit", "rate", "exit"), opened)

        // Once rated, the next press skips the rating prompt and goes straight to the exit dialog.
        prefs.putBoolean("is_rated", true)
        home.onBackPressed()
        idle()
        assertNull(rateDialog(home))
        val exit = ShadowDialog.getLatestDialog()
        // Cancel only closes the dialog; the activity keeps running.
        exit.findViewById<View>(R.id.linCancel).performClick()
        assertFalse(exit.isShowing)
        assertFalse(home.isFinishing)
        home.onBackPressed()
        // Quit on a fresh exit dialog finishes the home activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.linQuit).performClick()
        assertTrue(home.isFinishing)
    }

    @Test
    fun theExitDialogListenerRestoresTheAdRowOnlyInItsFirstMode() {
        // Any shown dialog works here, since the listener only has to dismiss it.
        val dialog = android.app.Dialog(home()).apply { show() }
        val shown = ArrayList<Boolean>()
        // The static callback records the boolean that each listener click reports.
        HomeActivity.exitCallback = { shown.add(it) }
        ExitDialogClickListener(dialog, 1).onClick(null)
        ExitDialogClickListener(dialog, 0).onClick(null)
        // Mode 1 calls the callback with true and mode 0 does not call it; afterwards the dialog
        // is no longer showing.
        assertEquals(listOf(true), shown)
        assertFalse(dialog.isShowing)
        // Restores the no-op callback so this list does not leak into other tests through the
        // static field.
        HomeActivity.exitCallback = NoOpExitCallback.INSTANCE
    }

    @Test
    fun editCountsPromptForARatingOnce() {
        // putInt takes the value first and the key second. Starting with an edit count of 5 makes
        // creating the home activity show the rate prompt.
        prefs.putInt(5, "count_edit")
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        assertNotNull(rateDialog(controller.get()))
        // Creating the activity raised the stored count from 5 to 6.
        assertEquals(6, prefs.sharedPreferences().getInt("count_edit", 0))
        rateDialog(controller.get())!!.dismiss()
        // A pause/resume cycle with the count now at 6 does not prompt again.
        controller.pause().resume()
        idle()
        assertNull(rateDialog(controller.get()))
    }

    @Test
    fun starsRedrawTheRatingAndRateThanksAndRemembersIt() {
        val home = home()
        // Opens the rating dialog directly through the helper, passing null for both other
        // arguments.
        helpers.AppHelpers.showRateDialog(home.supportFragmentManager, null, null)
        idle()
        val rate = rateDialog(home)!!
        val stars = listOf(R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5).map { rate.requireView().findViewById<ImageView>(it) }
        // Tapping the third star fills stars one to three and leaves four and five empty. The
        // emoji and caption switch to the three-star image and the "good" string.
        stars[2].performClick()
        assertEquals(
            listOf(R.drawable.ic_star_clicked, R.drawable.ic_star_clicked, R.drawable.ic_star_clicked, R.drawable.ic_star_not_clicked, R.drawable.ic_star_not_clicked),
            stars.map { shadowOf(it.drawable).createdFromResId },
        )
        assertEquals(R.drawable.ic_3_star, shadowOf(rate.requireView().findViewById<ImageView>(R.id.ratingEmoji).drawable).createdFromResId)
        assertEquals(app.getString(R.string.good), rate.requireView().findViewById<TextView>(R.id.ratingText).text)

        // Rate shows a thank-you toast, stores is_rated and removes the dialog.
        rate.requireView().findViewById<View>(R.id.btnRate).performClick()
        idle()
        assertEquals(app.getString(R.string.thank_you), ShadowToast.getTextOfLatestToast())
        assertTrue(prefs.getBoolean("is_rated"))
        assertNull(rateDialog(home))
    }

    /**
     * single() fails unless exactly one SettingsFragment is attached.
     */
    private fun settings(): Pair<SettingActivity, SettingsFragment> {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
    }

    /**
     * Reads each row's label by adapter position; every row must be laid out for row() to find it.
     */
    private fun SettingsFragment.rowTexts() = (0 until binding.rcvSetting.adapter!!.itemCount).map {
        binding.rcvSetting.row(it).findViewById<TextView>(R.id.tvSetting).text.toString()
    }

    /** Taps each row in turn and names what it started. */
    private fun SettingsFragment.tapEachRow(activity: SettingActivity) = (0 until binding.rcvSetting.adapter!!.itemCount).map {
        binding.rcvSetting.row(it).performClick()
        idle()
        // nextStartedActivity consumes one queued start, so each tap is matched to its own intent;
        // null means the row started nothing.
        val started = shadowOf(activity).nextStartedActivity
        when {
            started == null -> if (rateDialog(activity) != null) "rating" else "nothing"
            started.component?.className == GuideActivity::class.java.name -> "guide"
            // The privacy row opens the URL from resources as the intent's data.
            started.dataString == app.getString(R.string.privacy_policy_url) -> "privacy_policy"
            else -> when (started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action) {
                Intent.ACTION_SEND -> "share"
                Intent.ACTION_SENDTO -> "feedback"
                else -> "other"
            }
        }
    }

    @Test
    fun settingRowsDoTheirActionsAndRatingFromItsRowLeavesTheRatedRows() {
        val (activity, fragment) = settings()
        // Before rating, the row labels and the names from tapping match one for one across five
        // rows, with rating first.
        val unrated = listOf("rating", "share", "feedback", "privacy_policy", "guide")
        assertEquals(unrated, fragment.rowTexts())
        assertEquals(unrated, fragment.tapEachRow(activity))

        // Tapping the rating row left its dialog open. Rate there stores is_rated, and the list
        // then drops the rating row.
        rateDialog(activity)!!.requireView().findViewById<View>(R.id.btnRate).performClick()
        idle()
        assertEquals(listOf("share", "feedback", "privacy_policy", "guide"), fragment.rowTexts())
        // After the rating row is gone, each remaining row still does what its label says.
        assertEquals(fragment.rowTexts(), fragment.tapEachRow(activity))
    }

    @Test
    fun aTabResumedAfterARatingElsewhereListsOnlyTheRatedRows() {
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        // Rated meanwhile, as the home back prompt's Rate stores it.
        prefs.putBoolean("is_rated", true)
        // The flag was written while the fragment was live, so only this pause/resume cycle lets
        // the rows reflect it.
        controller.pause().resume()
        idle()
        assertEquals(listOf("share", "feedback", "privacy_policy", "guide"), fragment.rowTexts())
        assertEquals(fragment.rowTexts(), fragment.tapEachRow(controller.get()))
    }

    @Test
    fun theMusicSwitchAndTheLanguageRowFollowTheSettings() {
        // Written straight into the shared preferences under the key the language row reads.
        prefs.sharedPreferences().edit().putString("pref_current_language", "pt").apply()
        val (activity, fragment) = settings()
        assertEquals(app.getString(R.string.portuguese), fragment.binding.tvShowLang.text)
        val music = fragment.binding.btnBackgroundMusic
        var player: MediaPlayer? = null
        // Every media source reports a 1000 ms duration with no preparation delay, and the create
        // listener captures the player the fragment makes.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        // Music starts off, so the switch shows the disabled drawable.
        assertEquals(R.drawable.switch_disable, shadowOf(music.drawable).createdFromResId)
        // Turning the switch on stores music_enabled, swaps the drawable and starts playback at
        // once.
        music.performClick()
        assertEquals(R.drawable.switch_enable, shadowOf(music.drawable).createdFromResId)
        assertTrue(prefs.getBoolean("music_enabled"))
        assertTrue(player!!.isPlaying)
        idle()
        // Turning it off clears the flag and releases the player, which leaves it in the END
        // state.
        music.performClick()
        assertFalse(prefs.getBoolean("music_enabled"))
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)

        fragment.binding.tvLangSet.performClick()
        assertEquals(LanguageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theGuideRowOpensTheGuideWithItsFiveEntriesAndBackClosesIt() {
        val (activity, fragment) = settings()
        // In the unrated list, row 4 is the guide row.
        fragment.binding.rcvSetting.row(4).performClick()
        // The guide is built from the very intent the row started.
        val guide = Robolectric.buildActivity(GuideActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val entries = guide.getBinding().rcvGuide
        assertEquals(5, entries.adapter!!.itemCount)
        assertEquals(app.getString(R.string.text_guide_1), entries.row(0).findViewById<TextView>(R.id.tvGuide).text)
        // The back icon finishes the guide.
        guide.getBinding().ivBack.performClick()
        assertTrue(guide.isFinishing)
    }
}
