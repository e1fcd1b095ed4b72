/*
 * Checks that FunctionObserver forwards each value to its callback and that equals and hashCode
 * depend only on the callback, not on the integer type given first.
 */
package app.home.handlers

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class FunctionObserverTest {
    @Test
    fun forwardsValuesAndEqualsByCallbackWhateverTheType() {
        val seen = mutableListOf<Any?>()
        val callback = object : Function1<Any?, Unit> {
            override fun invoke(value: Any?) {
                seen += value
            }
        }
        val observer = FunctionObserver(0, callback)

        observer.onChanged("x")

        assertEquals(listOf<Any?>("x"), seen)
        // Types 5 and 0 still compare equal because both wrap the same callback.
        assertEquals(FunctionObserver(5, callback), observer)
        assertEquals(callback.hashCode(), observer.hashCode())
        // A different callback object makes the observers unequal, even though it does the same
        // nothing.
        assertNotEquals(FunctionObserver(0, object : Function1<Any?, Unit> { override fun invoke(value: Any?) {} }), observer)
        // An Observer of another class is never equal to it.
        assertNotEquals(observer, Observer<Any?> {})
    }
}
