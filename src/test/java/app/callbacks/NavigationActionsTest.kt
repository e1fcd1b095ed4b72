/*
 * Drives both navigation actions against one BackStackController. NavigateResultAction pushes a
 * destination and sets its flag, then ReplaceNavigateAction pops it, saves the popped entry and
 * sets both of its flags.
 */
package app.callbacks

import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class NavigationActionsTest {
    @Test
    fun navigateAndReplaceFlagTheirStatesAndMoveTheBackStack() {
        val home = Destination(2)
        val root = DestinationGraph(1, home)
        val controller = BackStackController(root)
        val entry = BackStackEntry(home, null)
        val navigated = Ref.BooleanRef()
        val popped = Ref.BooleanRef()
        val received = Ref.BooleanRef()
        val saved = ArrayDeque<BackStackEntry>()

        NavigateResultAction(navigated, controller, home, null).invoke(entry)
        assertTrue(navigated.element)
        // Navigating puts home above the root graph's entry.
        assertEquals(listOf(root, home), controller.backStack.map { it.destination })
        assertSame(home, controller.currentDestination())

        // Given true, the action adds the popped entry to saved and the current destination falls
        // back to root.
        ReplaceNavigateAction(popped, received, controller, true, saved).invoke(entry)
        assertTrue(popped.element && received.element)
        assertEquals(listOf(entry), saved.toList())
        assertSame(root, controller.currentDestination())
    }
}
