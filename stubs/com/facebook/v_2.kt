// Stand-in for the Facebook SDK's SDK object: a is the shared instance, i the request code of
// login results, initialized whether the SDK was set up.
package com.facebook

object v_2 {
    @JvmField
    val a: v_2 = this

    @JvmField
    var i: Int = 0xface

    @JvmField
    var initialized: Boolean = false
}
