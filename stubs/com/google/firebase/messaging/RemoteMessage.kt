// Stand-in for Firebase Messaging's received message (its servers cannot be reached): sender,
// data payload and notification payload.
package com.google.firebase.messaging

class RemoteMessage(
    val from: String?,
    val data: Map<String, String>,
    val notification: Notification?,
) {
    class Notification
}
