package helpers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.ui.RateDialogFragment
import com.dorratro.colorbook.color.painting.number.R

/** App helpers: background music, the storage grant, the settings rows and the rate prompt. */
object AppHelpers {
    private var player: MediaPlayer? = null

    /** Starts the looping background music unless it already plays. */
    @JvmStatic
    fun startMusic(context: Context) {
        if (player == null) {
            player = MediaPlayer.create(context.applicationContext, R.raw.background_music)?.apply {
                isLooping = true
                start()
            }
        }
    }

    @JvmStatic
    fun stopMusic() {
        player?.release()
        player = null
    }

    @JvmStatic
    fun storagePermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    /** The storage permissions of the running API level are granted. */
    @JvmStatic
    fun isStorageGranted(context: Context): Boolean = storagePermissions().all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /** Setting rows, as action keys, before the user has rated the app. */
    @JvmStatic
    fun unratedSettingItems(context: Context): ArrayList<String> = arrayListOf("rating", "share", "feedback", "privacy_policy", "guide")

    /** Setting rows once the app is rated: no rating row. */
    @JvmStatic
    fun ratedSettingItems(context: Context): ArrayList<String> = arrayListOf("share", "feedback", "privacy_policy", "guide")

    /** Shows the rate dialog; [onRated] runs after a rating, [onClose] when it is closed unrated. */
    @JvmStatic
    fun showRateDialog(fragmentManager: FragmentManager, onRated: (() -> Any?)?, onClose: (() -> Any?)?) {
        val dialog = RateDialogFragment()
        dialog.onRated = { onRated?.invoke() }
        dialog.onClose = { onClose?.invoke() }
        dialog.show(fragmentManager, "rate_dialog")
    }
}
