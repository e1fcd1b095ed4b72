/*
 * Receives Firebase Cloud Messaging callbacks. For each message it calls TaggedLogger.useTag and
 * DebugLog.log for the sender, again when the data payload is non-empty and again when a
 * notification is present. It calls DebugLog.log when a new token arrives.
 */
package com.dorratro.colorbook.color.painting.number

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Objects
import logging.DebugLog
import logging.TaggedLogger

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val logger = TaggedLogger.shared
        logger.useTag()
        remoteMessage.from
        DebugLog.log()

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            logger.useTag()
            Objects.toString(remoteMessage.data)
            DebugLog.log()
        }

        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            logger.useTag()
            remoteMessage.notification!!
            DebugLog.log()
        }

    }

    override fun onNewToken(token: String) {
        DebugLog.log()
    }
}
