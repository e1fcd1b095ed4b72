/*
 * Robolectric tests of back dispatch: OnBackPressedDispatcher calls only the most recently added
 * enabled callback whose owner is started, and otherwise its fallback; it registers its platform
 * callback while any callback is enabled; and fragment and navigation back stacks pop through an
 * activity's dispatcher, with or without an added BackStackCallback.
 */
package androidx.activity

import android.window.BackEvent
import android.window.OnBackAnimationCallback
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import navigation.BackStackCallback
import navigation.NavigationController
import navigation.twoDestinationNavHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnBackPressedDispatcherTest {

    /**
     * Counts how often back reaches it.
     */
    private class Recorder(enabled: Boolean) : OnBackPressedCallback(enabled) {
        var presses = 0

        override fun handleOnBackPressed() {
            presses++
        }
    }

    /**
     * Moves a fresh lifecycle through the given states in order, so a caller can reach DESTROYED
     * by way of CREATED.
     */
    private class Owner(vararg states: State) : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { for (state in states) currentState = state }
    }

    @Test
    fun backGoesToTheTopmostEnabledCallbackElseToTheFallback() {
        var fallbacks = 0
        val dispatcher = OnBackPressedDispatcher { fallbacks++ }
        val owner = Owner(State.RESUMED)
        val lower = Recorder(true)
        val upper = Recorder(false)
        dispatcher.addCallback(owner, lower)
        dispatcher.addCallback(owner, upper)
        // Upper is still disabled, so this press goes to lower and leaves the counts at 1 to 0.
        dispatcher.onBackPressed()
        upper.isEnabled = true
        dispatcher.onBackPressed()
        assertEquals(1 to 1, lower.presses to upper.presses)

        // Dropping to CREATED stops the owner, which removes both callbacks, so the next press
        // reaches the fallback.
        owner.lifecycle.currentState = State.CREATED
        dispatcher.onBackPressed()
        assertEquals(1 to 1, lower.presses to upper.presses)
        assertEquals(1, fallbacks)

        val late = Recorder(true)
        // A callback added with an owner that is already destroyed is never registered.
        dispatcher.addCallback(Owner(State.CREATED, State.DESTROYED), late)
        dispatcher.onBackPressed()
        assertTrue(late.cancellables.isEmpty())
        // Its press goes to the fallback, which makes the second fallback.
        assertEquals(0 to 2, late.presses to fallbacks)
    }

    @Test
    fun thePlatformCallbackIsRegisteredOnceWhileAnyCallbackIsEnabled() {
        var registrations = 0
        val registered = mutableListOf<OnBackInvokedCallback>()
        val dispatcher = OnBackPressedDispatcher(null)
        // Set before any callback is added, so every registration lands in this fake.
        dispatcher.invokedDispatcher = object : OnBackInvokedDispatcher {
            override fun registerOnBackInvokedCallback(priority: Int, callback: OnBackInvokedCallback) {
                registrations++
                registered += callback
            }

            override fun unregisterOnBackInvokedCallback(callback: OnBackInvokedCallback) {
                registered -= callback
            }
        }
        val first = Recorder(true)
        val second = Recorder(true)
        dispatcher.addCallback(first)
        dispatcher.addCallback(second)
        // Two enabled callbacks still give a single registration of the dispatcher's own callback.
        assertEquals(listOf(dispatcher.onBackInvokedCallback), registered)
        first.isEnabled = false
        second.remove()
        // With no enabled callback left, the platform callback is unregistered.
        assertTrue(registered.isEmpty())
        first.isEnabled = true
        // Enabling first again registers it a second time.
        assertEquals(2, registrations)

        // The registered callback is also an animation callback, so a gesture can start before
        // back is invoked.
        val gesture = registered.single() as OnBackAnimationCallback
        gesture.onBackStarted(BackEvent(0f, 0f, 0f, BackEvent.EDGE_LEFT))
        // second was removed, so first is the callback held for the gesture.
        assertSame(first, dispatcher.inProgressCallback)
        gesture.onBackInvoked()
        assertEquals(1 to 0, first.presses to second.presses)
    }

    @Test
    fun anAppCompatActivityPopsItsFragmentBackStack() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        fragments.beginTransaction().add(android.R.id.content, Fragment()).commitNow()
        repeat(2) {
            fragments.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
            fragments.executePendingTransactions()
        }
        // The fragment manager's own callback pops one of the two entries.
        activity.onBackPressed()
        assertEquals(1, fragments.backStackEntryCount)

        // Added after the manager's callback; the test checks only that the last entry is gone.
        activity.onBackPressedDispatcher.addCallback(activity, BackStackCallback(fragments, 0))
        activity.onBackPressed()
        assertEquals(0, fragments.backStackEntryCount)
    }

    @Test
    fun aNavHostFragmentNavigatesAndPopsThroughTheDispatcher() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val nav = twoDestinationNavHost(activity)
        nav.navigate(3)
        // Back from destination 3 must land on 2.
        activity.onBackPressed()
        assertEquals(2, nav.currentDestination!!.id)

        nav.navigate(3)
        // With this callback added last, back must still go to 2 and then empty the stack.
        activity.onBackPressedDispatcher.addCallback(activity, BackStackCallback(NavigationController(nav), 1))
        activity.onBackPressed()
        assertEquals(2, nav.currentDestination!!.id)
        activity.onBackPressed()
        // Going back from 2 leaves no current destination.
        assertEquals(null, nav.currentDestination)
    }
}
