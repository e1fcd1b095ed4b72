// Stand-in for the Facebook SDK's login screen: c() gives its login client, which takes the
// result of the login activity.
package com.facebook.login

import android.content.Intent

class v_2 {
    private val client = Client()

    fun c(): Client = client

    class Client {
        /** The last result taken: request code, result code and data. */
        var result: Triple<Int, Int, Intent?>? = null

        fun j(requestCode: Int, resultCode: Int, data: Intent?) {
            result = Triple(requestCode, resultCode, data)
        }
    }
}
