package h9

import android.content.Context

/** Stand-in for the Firebase app entry: there is no Firebase project to initialise here. */
object h_2 {
    @JvmStatic
    fun f(context: Context) {}
}
