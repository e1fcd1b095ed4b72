/*
 * Handles button clicks on the permission screen, with mode choosing the branch. Mode 0 records in
 * preferences that the permission step is done, then opens the home screen. Mode 1 handles the
 * storage switch. On the first press it decides once whether to load a native ad, then counts the
 * press and either shows the switch as on, asks for storage permissions, or offers app settings.
 * Mode 2 and every other value run the same steps, marking the step done and opening favourites.
 * Every branch that leaves the screen calls finish, so going back does not return here.
 */
package permission.ads

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.TextView
import ads.AdCache
import com.dorratro.colorbook.color.painting.number.R
import com.dorratro.colorbook.color.painting.number.ui.favourite.FavouriteActivity
import com.dorratro.colorbook.color.painting.number.ui.home.HomeActivity
import com.dorratro.colorbook.color.painting.number.ui.permission.PermissionActivity
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.t_2
import androidx.core.content.ContextCompat
import utils.ActivityUtils
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Click handler for the permission screen; [mode] selects which button it serves.
 */
class PermissionClickListener(private val activity: PermissionActivity, private val mode: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The argument is cast to View, so anything else throws ClassCastException.
     */
    override fun invoke(p1: Any?) = onClick(p1 as View)

    fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.prefs.putBoolean("pref_check_grant_permission", true)
                activity.startActivity(Intent(activity, HomeActivity::class.java))
                activity.finish()
            }

            1 -> {

                // The flag is cleared before the ad check, so only the first press on this button
                // can load or clear the ad.
                if (activity.isFirstLaunch){
                    activity.isFirstLaunch = false
                    // All four checks must pass to request the ad; otherwise the ad container is
                    // emptied.
                    if(l_2.h().o() && activity.isNetworkAvailable() && t_2.e(activity).b.canRequestAds() && AdCache.nativePermissionEnabled){
                        l_2.h().q(activity, PermissionNativeAdListener(activity, 1), activity.getString(R.string.native_permission_storage))
                    }else{
                        activity.binding.frAds.removeAllViews()
                    }
                }

                val prefs = activity.prefs
                // The counter rises on every press, including presses where permission is already
                // granted. The value read back below therefore includes this press.
                val currentCount = prefs.sharedPreferences().getInt("count_deny_storage", 0)
                prefs.sharedPreferences().edit().putInt("count_deny_storage", currentCount + 1).apply()
                // On Android 13 and above the switch is shown as on without checking or requesting
                // the two storage permissions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.binding.btnStorage.setImageResource(R.drawable.switch_enable)
                } else if (ContextCompat.checkSelfPermission(activity, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    activity.binding.btnStorage.setImageResource(R.drawable.switch_enable)
                } else {
                    activity.binding.btnStorage.setImageResource(R.drawable.switch_disable)
                    val countDeniedPermission = activity.prefs.sharedPreferences().getInt("count_deny_storage", 0)
                    // Worked example with permission still missing: the first press stores 1 and
                    // the second stores 2, and both launch the request. The third press stores 3,
                    // which is above 2, so the settings dialog is shown.
                    if (countDeniedPermission > 2) {
                        // Denied more than twice: offer the app settings instead of asking again
                        l_2.g().d()
                        l_2.g().d()

                        val dialog = Dialog(activity)
                        // The dialog's window is dereferenced with !!, so a dialog without a
                        // window throws here.
                        dialog.window!!.setBackgroundDrawable(activity.getDrawable(R.color.transparent))
                        dialog.setContentView(R.layout.dialog_go_setting_app)
                        // The dialog cannot be cancelled, so only its two buttons close it.
                        dialog.setCancelable(false)
                        val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)
                        val btnGoToSetting = dialog.findViewById<TextView>(R.id.btnGo)
                        btnCancel.setOnClickListener { dialog.dismiss() }
                        btnGoToSetting.setOnClickListener { view ->
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            // Builds a "package:" URI with this app's package name, so the
                            // settings screen opens on this app's details.
                            val uri = Uri.fromParts("package", activity.packageName, null)
                            intent.setData(uri)
                            activity.startActivity(intent)
                            dialog.dismiss()
                        }
                        dialog.show()
                    } else {
                        // Asks for both storage permissions together through the activity's
                        // launcher.
                        activity.permissionLauncher.launch(arrayOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE))
                    }
                }
            }

            2 -> {
                // This branch differs from mode 0: it calls beforeLeave first and opens favourites
                // instead of home.
                ActivityUtils.beforeLeave(activity)
                activity.prefs.putBoolean("pref_check_grant_permission", true)
                activity.startActivity(Intent(activity, FavouriteActivity::class.java))
                activity.finish()
            }
            else -> {
                ActivityUtils.beforeLeave(activity)
                activity.prefs.putBoolean("pref_check_grant_permission", true)
                activity.startActivity(Intent(activity, FavouriteActivity::class.java))
                activity.finish()
            }
        }
    }
}
