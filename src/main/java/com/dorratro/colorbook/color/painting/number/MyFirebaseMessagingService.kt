package com.dorratro.colorbook.color.painting.number

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Objects
import zg.a_2
import zg.b_2

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * The values read from the message are discarded and nothing is stored.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val logger = b_2.a
        logger.b()
        remoteMessage.from
        a_2.a()

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            logger.b()
            Objects.toString(remoteMessage.data)
            a_2.a()
        }

        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            // The null check above guarantees the non-null assertion below cannot throw.
            logger.b()
            remoteMessage.notification!!
            a_2.a()
        }

    }

    /**
     * The new token is not passed on; the call receives an empty argument list.
     */
    override fun onNewToken(token: String) {
        val args = arrayOf<Any>()
        a_2.a(*args)
    }
}
