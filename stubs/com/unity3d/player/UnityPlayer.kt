// Stand-in for Unity's player: UnitySendMessage hands a method call with data to a game object;
// here the messages are kept in arrival order.
package com.unity3d.player

object UnityPlayer {
    val messages: MutableList<List<String?>> = mutableListOf()

    @JvmStatic
    fun UnitySendMessage(gameObject: String?, method: String?, data: String?) {
        messages.add(listOf(gameObject, method, data))
    }
}
