package listeners

import androidx.activity.result.ActivityResultCallback
import com.dorratro.colorbook.color.painting.number.Application
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dialogs.PermissionDialog

/**
 * Result listener for [target], chosen by [kind]: 0 caches the fetched remote-config flags of the
 * application in its preferences, 6 takes the storage permission result of the permission sheet.
 * Other kinds only hold [target].
 */
class ResultListener(@JvmField val target: Any?, @JvmField val kind: Int) :
    OnCompleteListener<Boolean>,
    ActivityResultCallback<Map<String, Boolean>> {

    override fun onComplete(task: Task<Boolean>) {
        val preferences = (target as Application).preferenceHelper
        val config = FirebaseRemoteConfig.getInstance()
        for (key in config.getKeysByPrefix("")) {
            preferences.putBoolean(key, config.getBoolean(key))
        }
    }

    override fun onActivityResult(result: Map<String, Boolean>) {
        val sheet = target as PermissionDialog
        if (result.isNotEmpty() && result.all { it.value }) {
            sheet.setSwitchState(true)
            sheet.onGranted?.invoke()
            sheet.dismiss()
        } else {
            sheet.denyStorageCount++
            sheet.preferenceHelper.sharedPreferences().edit()
                .putInt("count_deny_storage", sheet.denyStorageCount).apply()
            sheet.setSwitchState(false)
        }
    }
}
