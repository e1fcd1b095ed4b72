/*
 * Drives a Play Core in-app update for an activity. The update manager is created and this object
 * registers with it at construction, so install state changes arrive in onStateUpdate. A caller
 * must pass fetched AppUpdateInfo to onUpdateInfo before any flow starts.
 */
package inappupdate

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import splashupdate.SplashUpdateListener

/**
 * Play in-app update of [activity]: an available update starts the store's flow (request 500),
 * immediate when [forceUpdate], else flexible; a downloaded flexible update is installed.
 */
class InAppUpdateManager(
    private val activity: Activity,
    private val forceUpdate: Boolean,
    val listener: SplashUpdateListener,
) : InstallStateUpdatedListener {
    val updateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)

    /**
     * Registering in init means no install event is missed after construction.
     */
    init {
        updateManager.registerListener(this)
    }

    fun onUpdateInfo(info: AppUpdateInfo) {
        val type = if (forceUpdate) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
        // Both checks must pass. An available update whose chosen type is not allowed starts
        // nothing.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(type)) {
            // The activity's result callback sees 500 as the request code.
            updateManager.startUpdateFlowForResult(info, type, activity, 500)
        }
    }

    override fun onStateUpdate(state: InstallState) {
        // Only the downloaded state acts here. Other install states such as downloading or failed
        // are ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            updateManager.completeUpdate()
        }
    }
}
