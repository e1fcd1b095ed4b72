package app.ui

import org.junit.Assert.assertEquals
import org.junit.Test

class NoOpCallbackTest {
    @Test
    fun isANoArgumentFunctionGivingUnit() {
        assertEquals(0 to Unit, NoOpCallback.INSTANCE.arity to NoOpCallback.INSTANCE.invoke())
    }
}
