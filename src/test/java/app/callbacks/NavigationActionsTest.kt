package app.callbacks

import kotlin.jvm.internal.Ref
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
        val navigated = Ref.BooleanRef()
        val popped = Ref.BooleanRef()
        val received = Ref.BooleanRef()
        val saved = ArrayDeque<k_2>()

        NavigateResultAction(navigated, controller, home, null).invoke(entry)
        assertTrue(navigated.element)
        assertEquals(listOf(root, home), controller.backStack.map { it.destination })
        assertSame(home, controller.e())

        ReplaceNavigateAction(popped, received, controller, true, saved).invoke(entry)
        assertTrue(popped.element && received.element)
        assertEquals(listOf(entry), saved.toList())
        assertSame(root, controller.e())
    }
}
