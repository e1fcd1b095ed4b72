// Stand-in for the Facebook SDK's validation: O() fails unless the SDK was set up.
package com.facebook.internal

import com.facebook.v_2

object j0_2 {
    @JvmStatic
    fun O() {
        check(v_2.initialized) { "The SDK has not been initialized" }
    }
}
