/*
 * Checks the two static helpers of UnityMessenger. getSameUidProcesses lists the running processes
 * that share this app's uid and flags the one whose pid is the caller's. sendUnityMessage forwards
 * a call to UnityPlayer addressed to the UnityFacebookSDKPlugin object.
 */
package app.unity

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.os.Process
import com.unity3d.player.UnityPlayer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import process.ProcessInfo

@RunWith(RobolectricTestRunner::class)
class UnityMessengerTest {
    @Test
    fun listsTheProcessesOfThisUidMarkingTheCurrentOne() {
        val context = RuntimeEnvironment.getApplication()
        val uid = context.applicationInfo.uid
        val own = context.applicationInfo.processName
        fun process(name: String, pid: Int, processUid: Int) =
            RunningAppProcessInfo(name, pid, arrayOf()).apply { this.uid = processUid; importance = 100 }
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val pid = Process.myPid()
        // The process named like the app gets another pid, so the current flag follows the pid,
        // not the name; the third process has another uid and is left out.
        shadowOf(manager).setProcesses(listOf(process(own, pid + 1, uid), process("$own:sync", pid, uid), process("other", pid + 2, uid + 1)))

        assertEquals(
            listOf(ProcessInfo(own, pid + 1, 100, false), ProcessInfo("$own:sync", pid, 100, true)),
            UnityMessenger.getSameUidProcesses(context),
        )
    }

    @Test
    fun sendsMessagesToTheUnityPlugin() {
        UnityMessenger.sendUnityMessage("OnLoginComplete", "{}")

        // The plugin object name is added before the method name and the payload.
        assertEquals(listOf("UnityFacebookSDKPlugin", "OnLoginComplete", "{}"), UnityPlayer.messages.last())
    }
}
