/*
 * Handles a multi-permission result, and by the action code a full grant leads to the save dialog
 * or the media picker. A result with any denial ends with no action. Before Android 13 the save
 * path re-checks both storage permissions itself, then shows the dialog, falls back to the
 * settings dialog after repeated requests, or asks again.
 */
package app.paint.coroutine

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultCallback
import com.dorratro.colorbook.color.painting.number.ui.paint.PaintActivity
import androidx.core.content.ContextCompat

/**
 * Permission result callback for the storage permission requests.
 */
class PermissionResultCallback(private val activity: PaintActivity, private val action: Int) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        when (action) {
            // Every action value other than SAVE_ACTION goes to the media picker path.
            SAVE_ACTION -> handleSaveResult(result)
            else -> handleMediaPickerResult(result)
        }
    }

    private fun handleSaveResult(result: Map<String, Boolean>) {
        // all on an empty map is true, so an empty result counts as fully granted.
        val allGranted = result.all { it.value }
        if (allGranted) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.showSaveDialog()
            } else {
                val hasRead = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                val hasWrite = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                if (hasRead && hasWrite) {
                    activity.showSaveDialog()
                } else if (activity.permissionRequestCount > 2) {
                    com.nlbn.ads.util.l_2.g().d()
                    activity.showPermissionSettingsDialog()
                } else {
                    activity.intentLauncher.launch(
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    )
                }
            }
        }
    }

    private fun handleMediaPickerResult(result: Map<String, Boolean>) {
        val allGranted = result.all { it.value }
        if (allGranted) activity.openMediaPicker()
    }

    companion object {
        const val SAVE_ACTION = 0
        const val PICK_ACTION = 1
    }
}
