/*
 * Walks the first-start screens one at a time under Robolectric: splash, language choice, intro
 * pages, storage permission and favourite picks. Each screen is built on its own, and the test
 * reads the intent it starts next, so the chain from splash to home is checked link by link. Flags
 * in the shared preference helper, such as pref_check_grant_permission and key_picked_favourite,
 * both seed the routing choices and record what the user picked. A later-built language screen
 * reads back the stored language. Permission answers are fed in by hand, with a grant also
 * recorded in the shadow application.
 */
package com.dorratro.colorbook.color.painting.number.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import base.BaseApplication
import com.dorratro.colorbook.color.painting.number.R
import com.dorratro.colorbook.color.painting.number.ui.favourite.FavouriteActivity
import com.dorratro.colorbook.color.painting.number.ui.home.HomeActivity
import com.dorratro.colorbook.color.painting.number.ui.intro.IntroActivity
import com.dorratro.colorbook.color.painting.number.ui.language.LanguageActivity
import com.dorratro.colorbook.color.painting.number.ui.permission.PermissionActivity
import com.dorratro.colorbook.color.painting.number.ui.splash.SplashActivity
import com.nlbn.ads.util.t_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Splash, language, intro, permission and favourite screens, as a first start meets them. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val prefs = app.component.preferenceHelperProvider.get()

    private fun idle() = ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)

    /**
     * Consumes the next queued started intent from the shadow activity.
     */
    private fun Activity.next(): Intent = shadowOf(this).nextStartedActivity

    /**
     * Clicks the row at that adapter position, then drains the looper so the adapter's update has
     * run.
     */
    private fun RecyclerView.tap(position: Int) {
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun theSplashShowsItsTextThenOpensTheLanguageScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.this_action_can_contain_ads), splash.binding.tvLoadAds.text)
        // Draining the looper lets the splash's delayed step run. It opens the language screen
        // with from_splash set and finishes the splash.
        idle()
        val next = splash.next()
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("from_splash", false))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun onlyACancelledUpdateFlowClosesTheSplash() {
        // Without consent for ads the splash waits on its timer.
        t_2.e(app).b.reset()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // An OK result for request code 500 leaves the splash open; only a CANCELED result with
        // the same code finishes it.
        shadowOf(splash).callOnActivityResult(500, Activity.RESULT_OK, null)
        assertFalse(splash.isFinishing)
        shadowOf(splash).callOnActivityResult(500, Activity.RESULT_CANCELED, null)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun pickingALanguageSelectsOnlyItEnablesDoneAndIsKept() {
        // With from_splash set, Done goes on to the intro; a screen opened without it sends Done
        // home instead.
        val fromSplash = Intent(app, LanguageActivity::class.java).putExtra("from_splash", true)
        val language = Robolectric.buildActivity(LanguageActivity::class.java, fromSplash).setup().get()
        val list = language.binding.lvLanguage
        assertEquals(5, list.adapter!!.itemCount)
        // Nothing starts selected, and Done starts disabled.
        assertTrue(language.languageAdapter.items.none { it.selected })
        assertFalse(language.binding.btnDone.isEnabled)

        // Tapping 3 and then 1 leaves only position 1 selected, whose code is fr, so selection is
        // single.
        list.tap(3)
        list.tap(1)
        assertEquals(listOf("fr"), language.languageAdapter.items.filter { it.selected }.map { it.code })
        assertTrue(language.binding.btnDone.isEnabled)
        // Once enabled, Done is fully opaque.
        assertEquals(1f, language.binding.btnDone.alpha)

        language.binding.btnDone.performClick()
        assertEquals(IntroActivity::class.java.name, language.next().component!!.className)

        // A second language screen, opened without from_splash, shows the stored fr as selected.
        val fromSettings = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        assertEquals(listOf("fr"), fromSettings.languageAdapter.items.filter { it.selected }.map { it.code })
        fromSettings.binding.btnDone.performClick()
        assertEquals(HomeActivity::class.java.name, fromSettings.next().component!!.className)
    }

    @Test
    fun startStepsThroughTheFourIntroPages() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        assertEquals(4, intro.binding.viewPager.adapter!!.itemCount)
        // Start moves forward one page per tap, from page 0 to page 3.
        for (page in 1..3) {
            intro.binding.txtStart.performClick()
            idle()
            assertEquals(page, intro.binding.viewPager.currentItem)
        }
    }

    /**
     * Sets both flags, jumps to the last page without animation and taps Start. The intro must
     * finish, and the class name of the screen it starts is returned.
     */
    private fun routeFromTheLastIntroPage(granted: Boolean, picked: Boolean): String {
        prefs.putBoolean("pref_check_grant_permission", granted)
        prefs.putBoolean("key_picked_favourite", picked)
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        intro.binding.viewPager.setCurrentItem(3, false)
        intro.binding.txtStart.performClick()
        assertTrue(intro.isFinishing)
        return intro.next().component!!.className
    }

    @Test
    fun theLastIntroPageRoutesByTheStoredFlags() {
        // An ungranted permission sends the user to the permission screen even when a pick is
        // stored. Leaving the intro also stores is_first_intro.
        assertEquals(PermissionActivity::class.java.name, routeFromTheLastIntroPage(granted = false, picked = true))
        assertTrue(prefs.getBoolean("is_first_intro"))
        assertEquals(HomeActivity::class.java.name, routeFromTheLastIntroPage(granted = true, picked = true))
        // Granted and picked goes home; granted but not picked asks for favourites.
        assertEquals(FavouriteActivity::class.java.name, routeFromTheLastIntroPage(granted = true, picked = false))
    }

    /**
     * Replays the last permission request into the activity's result callback with one result
     * code. A grant is recorded in the shadow application first, so later permission checks agree
     * with the answer.
     */
    private fun answerPermissionRequest(activity: Activity, granted: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
    }

    @Test
    fun theStorageSwitchAsksForThePermissionAndAGrantGoesOn() {
        val permission = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        // The storage switch requests READ_MEDIA_IMAGES alone.
        permission.binding.btnStorage.performClick()
        assertEquals(
            listOf(Manifest.permission.READ_MEDIA_IMAGES),
            shadowOf(permission).lastRequestedPermission.requestedPermissions.toList(),
        )
        // A grant moves on to favourites, stores the grant flag and relabels the next button to
        // the continue text.
        answerPermissionRequest(permission, granted = true)
        assertEquals(FavouriteActivity::class.java.name, permission.next().component!!.className)
        assertTrue(prefs.getBoolean("pref_check_grant_permission"))
        assertEquals(app.getString(R.string.continue_), permission.binding.tvNextScreen.text)
    }

    @Test
    fun theThirdRefusalOffersTheAppsSettingsPage() {
        val permission = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        // The first two refusals show no dialog.
        repeat(2) {
            permission.binding.llNext.performClick()
            answerPermissionRequest(permission, granted = false)
            assertEquals(null, ShadowDialog.getLatestDialog())
        }
        // The third refusal shows a dialog. Its Go button opens this app's details page in system
        // settings and closes the dialog.
        permission.binding.llNext.performClick()
        answerPermissionRequest(permission, granted = false)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.btnGo).performClick()
        val settings = permission.next()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
        assertFalse(dialog.isShowing)

        // Granted there, Allow goes on as a grant does.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Done now finds the permission granted and moves on to favourites.
        permission.binding.btnDone.performClick()
        idle()
        assertEquals(FavouriteActivity::class.java.name, permission.next().component!!.className)
    }

    @Test
    fun favouritesToggleAndDoneGoesHomeRememberingThePick() {
        val favourite = Robolectric.buildActivity(FavouriteActivity::class.java).setup().get()
        val list = favourite.binding.rcvFavourite
        // The list holds ten favourite rows.
        assertEquals(10, list.adapter!!.itemCount)
        // Picking rows 0 and 1 marks row 0 as checked with a white label and stores
        // key_picked_favourite. Unpicking row 0 then clears the flag even though row 1 stays
        // picked.
        list.tap(0)
        list.tap(1)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(first.findViewById<View>(R.id.checkView).isSelected)
        assertEquals(app.getColor(R.color.white), first.findViewById<TextView>(R.id.labelView).currentTextColor)
        assertTrue(prefs.getBoolean("key_picked_favourite"))
        list.tap(0)
        assertFalse(first.findViewById<View>(R.id.checkView).isSelected)
        assertFalse(prefs.getBoolean("key_picked_favourite"))

        // After a scroll to the end and back, recycled rows show only their own pick (the second
        // row's); the first row, picked and then unpicked, looks like an untouched one.
        list.scrollToPosition(9)
        idle()
        list.scrollToPosition(0)
        idle()
        // Only the rows laid out after scrolling back are checked. Row 1 alone is checked with
        // white text, and every other row is unchecked with black text.
        for (position in 0 until list.childCount) {
            val row = list.getChildAt(position)
            val picked = list.getChildAdapterPosition(row) == 1
            assertEquals(picked, row.findViewById<View>(R.id.checkView).isSelected)
            assertEquals(app.getColor(if (picked) R.color.white else R.color.black), row.findViewById<TextView>(R.id.labelView).currentTextColor)
        }

        // Done opens home and finishes the favourites screen.
        favourite.binding.ivDone.performClick()
        assertEquals(HomeActivity::class.java.name, favourite.next().component!!.className)
        assertTrue(favourite.isFinishing)
    }
}
