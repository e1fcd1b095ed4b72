/*
 * Exercises DispatchLambda, which chooses its behaviour from the integer kind passed first to its
 * constructor and acts on the objects passed after it. Each test builds the inputs for one kind,
 * calls invoke once or twice and checks the effect on those inputs. Kind 0 fills navigation
 * options, kind 1 completes a future and kind 8 passes on a login result or finishes the activity.
 * Kind 9 removes a posted callback, and kind 2 completes a deferred with the value it was built
 * with rather than the invoke argument.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
    @Test
    fun kind0TurnsAnimationsOffAndPopsUpToTheStartOnlyWhenChangingGraphs() {
        val root = DestinationGraph(1, Destination(2))
        val inner = Destination(4)
        // nested is a child graph of root whose start is inner, the destination pushed below, so
        // the current destination sits inside nested.
        val nested = DestinationGraph(3, inner).apply { parent = root }
        // other is a sibling graph under the same root, so navigating to it leaves the current
        // graph.
        val other = DestinationGraph(5, Destination(6)).apply { parent = root }
        // The back stack is seeded with inner so the controller has a current destination to
        // compare each target with.
        val controller = BackStackController(root).apply { addEntryToBackStack(inner, null, BackStackEntry(inner, null), emptyList()) }
        // Each call builds fresh options and lets kind 0 fill them for the given target.
        fun options(destination: Destination) = DestinationOptionsBuilder().also { DispatchLambda(0, destination, controller).invoke(it) }

        val changing = options(other)
        val staying = options(nested)

        // Leaving the graph zeroes enter and exit, while both pop animations stay at -1.
        assertEquals(listOf(0, 0, -1, -1), with(changing.anim) { listOf(enter, exit, popEnter, popExit) })
        // The options pop up to 2, the id of root's start destination, and save its state.
        assertEquals(2 to true, changing.popUpToId to changing.saveState)
        // Inside the same graph nothing is popped: -1 and no saved state.
        assertEquals(-1 to false, staying.popUpToId to staying.saveState)
    }

    @Test
    fun kind1CompletesTheFutureByHowTheWorkEnded() {
        // The delegate is read before invoke because a successful set clears future; the helper
        // also checks that setting was attempted and returns the underlying future.
        fun completed(failure: Throwable?, value: Any? = null) = FutureCompleter().let {
            val future = it.future.delegate
            DispatchLambda(1, it, CompletableDeferred(value)).invoke(failure)
            assertTrue(it.attemptedSetting)
            assertNull(it.future)
            future
        }
        val failure = IllegalStateException()

        // With no failure, the deferred's value "v" becomes the result.
        assertEquals("v", completed(null, "v").get())
        // A failure comes back as the cause of the ExecutionException thrown by get.
        assertSame(failure, assertThrows(ExecutionException::class.java) { completed(failure).get() }.cause)
        // A CancellationException cancels the future instead of failing it.
        assertTrue(completed(CancellationException()).isCancelled)
    }

    @Test
    fun kind1KeepsTheStateWhenTheFutureWasAlreadyCompleted() {
        // The delegate already holds "first" before kind 1 runs.
        val completer = FutureCompleter().apply { future.delegate.set("first") }

        DispatchLambda(1, completer, CompletableDeferred("second")).invoke(null)

        assertTrue(completer.attemptedSetting)
        // Because the set did not take, future stays non-null, unlike in the success cases above,
        // and keeps the first value.
        assertNotNull(completer.future)
        assertEquals("first", completer.future.delegate.get())
    }

    @Test
    fun kind8HandsAnOkLoginResultToTheClientAndFinishesOtherwise() {
        com.facebook.v_2.initialized = true
        val login = com.facebook.login.v_2()
        val data = Intent("login")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // With RESULT_OK the client receives com.facebook.v_2.i, the result code and the data, and
        // the activity stays open.
        DispatchLambda(8, login, activity).invoke(ActivityResult(Activity.RESULT_OK, data))
        assertEquals(Triple(com.facebook.v_2.i, Activity.RESULT_OK, data), login.c().result)
        assertFalse(activity.isFinishing)

        // Any other result code finishes the activity.
        DispatchLambda(8, login, activity).invoke(ActivityResult(Activity.RESULT_CANCELED, null))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun kind9RemovesThePostedRunnableAndOtherKindsCompleteWithTheArgument() {
        var ran = false
        val runnable = Runnable { ran = true }
        // The runnable is posted with a 10 ms delay, so it is still pending when kind 9 runs.
        val handler = Handler(Looper.getMainLooper()).apply { postDelayed(runnable, 10) }
        val result = CompletableDeferred<Any?>()

        DispatchLambda(9, handler, runnable).invoke(null)
        // Kind 2 ignores the exception it is invoked with and completes with the constructor's
        // "done".
        DispatchLambda(2, result, "done").invoke(IllegalStateException())
        // Advancing the main looper by a second would have run the runnable if it were still
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        assertFalse(ran)
        assertEquals("done", result.getCompleted())
    }
}
