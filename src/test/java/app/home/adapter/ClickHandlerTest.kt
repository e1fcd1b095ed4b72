/*
 * Checks that ClickHandler of type 3 hands its part to the ad view's listener, and that a click
 * made before any listener is set reports nothing and does not throw.
 */
package app.home.adapter

import android.view.View
import com.ironsource.sdk.k.e_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClickHandlerTest {
    @Test
    fun otherTypesNameTheClickedPartToTheAdViewsListenerIfAny() {
        val view = View(RuntimeEnvironment.getApplication())
        val adView = e_2()
        val part = e_2.b_2("close")
        val seen = mutableListOf<e_2.b_2>()

        // No listener is set yet, so this click reaches nobody.
        ClickHandler(3, adView, part).onClick(view)
        adView.a = e_2.Listener { seen += it }
        ClickHandler(3, adView, part).onClick(view)

        // Only the second click, made after the listener was set, is seen.
        assertEquals(listOf(part), seen)
    }
}
