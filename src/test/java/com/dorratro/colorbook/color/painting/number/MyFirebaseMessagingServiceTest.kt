/*
 * Checks how many lines MyFirebaseMessagingService logs under the Messaging tag for incoming
 * messages and new tokens.
 */
package com.dorratro.colorbook.color.painting.number

import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    @Test
    fun takesMessagesAndNewTokens() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

        service.onMessageReceived(RemoteMessage("sender", mapOf("k" to "v"), RemoteMessage.Notification()))
        // A message with both data and a notification logs three lines.
        assertEquals(3, ShadowLog.getLogsForTag("Messaging").size)
        service.onMessageReceived(RemoteMessage("sender", emptyMap(), null))
        service.onNewToken("token")
        // A message with neither, plus a new token, add two lines in total.
        assertEquals(5, ShadowLog.getLogsForTag("Messaging").size)
    }
}
