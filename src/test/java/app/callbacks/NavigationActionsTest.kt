package app.callbacks

import lf.v_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class NavigationActionsTest {
    @Test
    fun navigateAndReplaceFlagTheirStatesAndMoveTheBackStack() {
        val home = b0_2(2)
        val root = d0_2(1, home)
        val controller = f0_2(root)
        val entry = k_2(home, null)
        val navigated = v_2()
        val popped = v_2()
        val received = v_2()
        val saved = ye.k_2()

        NavigateResultAction(navigated, controller, home, null).invoke(entry)
        assertTrue(navigated.b)
        assertEquals(listOf(root, home), controller.backStack.map { it.destination })
        assertSame(home, controller.e())

        ReplaceNavigateAction(popped, received, controller, true, saved).invoke(entry)
        assertTrue(popped.b && received.b)
        assertEquals(listOf(entry), saved.toList())
        assertSame(root, controller.e())
    }
}
