// Stand-in for the Facebook SDK's settings: c() tells whether error reports may be sent.
package com.facebook

object r0_2 {
    var autoLogAppEvents: Boolean = true

    @JvmStatic
    fun c(): Boolean = autoLogAppEvents
}
