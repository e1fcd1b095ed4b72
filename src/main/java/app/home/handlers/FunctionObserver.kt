/*
 * Wraps a one-argument function as a LiveData Observer, and onChanged hands each value straight to
 * callback. equals and hashCode are based on callback alone, so two observers that wrap the same
 * callback compare equal whatever their type.
 */
package app.home.handlers

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every value to [callback]; every [type] behaves the same.
 */
class FunctionObserver(
    val type: Int,
    private val callback: Function1<Any?, Unit>
) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean {
        if(other is Observer<*>) {
            if(other is FunctionAdapter){
                return callback == (other as FunctionObserver).callback
            }
        }

        return false
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
