package app.home.handlers

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import lf.k_2

/**
 * Observer that forwards every value to [callback]; every [type] behaves the same.
 */
class FunctionObserver(
    val type: Int,
    private val callback: Function1<Any?, Unit>
) : Observer<Any?>,
    k_2 {
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }

    /**
     * Observers are equal when they wrap the same callback, whatever their type; hashCode follows
     * the callback too.
     */
    override fun equals(other: Any?): Boolean {
        if(other is Observer<*>) {
            if(other is k_2){
                return callback == (other as FunctionObserver).callback
            }
        }

        return false
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
