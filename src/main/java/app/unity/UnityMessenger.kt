/*
 * Looks up processes and sends messages to Unity by reflection. getSameUidProcesses wraps running
 * processes that share the app's uid as ProcessInfo, flagging this process. sendUnityMessage
 * resolves UnityPlayer once, caches it in unityPlayer, then calls UnitySendMessage.
 */
package app.unity

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.util.Log
import process.ProcessInfo

object UnityMessenger {
    /**
     * Stays uninitialized if the class lookup fails, so the next send retries the lookup.
     */
    lateinit var unityPlayer: Class<*>

    @JvmStatic
    fun getSameUidProcesses(context: Context): ArrayList<ProcessInfo> {
        val myUid = context.applicationInfo.uid
        val myPid = Process.myPid()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val processes = am?.runningAppProcesses.orEmpty()

        // A missing service or null process list gives an empty result; isCurrent matches this
        // process's pid.
        val sameUid = processes
            .filterNotNull()
            .filter { it.uid == myUid }
            .map { processInfo ->
                ProcessInfo(
                    processName = processInfo.processName,
                    pid = processInfo.pid,
                    importance = processInfo.importance,
                    isCurrent = processInfo.pid == myPid
                )
            }

        return ArrayList(sameUid)
    }

    @JvmStatic
    fun sendUnityMessage(method: String?, data: String?) {
        try {
            if (!::unityPlayer.isInitialized) {
                unityPlayer = Class.forName("com.unity3d.player.UnityPlayer")
            }
            val sendMessage = unityPlayer.getMethod(
                "UnitySendMessage",
                String::class.java,
                String::class.java,
                String::class.java
            )
            // UnitySendMessage is static, so the receiver argument is ignored; the target object
            // name is fixed.
            sendMessage.invoke(unityPlayer, "UnityFacebookSDKPlugin", method, data)
        } catch (exception: Exception) {
            // Any failure, such as a missing class or method, is logged and swallowed.
            Log.e("y9.l1", "Failed to send message to Unity", exception)
        }
    }
}
