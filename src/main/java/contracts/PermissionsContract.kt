/*
 * Wraps RequestMultiplePermissions so callers launch with no input and ask for whatever
 * AppHelpers.storagePermissions returns; every step delegates to the wrapped contract.
 */
package contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import helpers.AppHelpers

/** Asks for the storage permissions of the running API level. */
class PermissionsContract : ActivityResultContract<Unit?, Map<String, Boolean>>() {
    private val request = ActivityResultContracts.RequestMultiplePermissions()

    override fun createIntent(context: Context, input: Unit?): Intent =
        request.createIntent(context, AppHelpers.storagePermissions())

    /**
     * When every listed permission is already granted, the wrapped contract answers at once and no
     * system dialog appears.
     */
    override fun getSynchronousResult(context: Context, input: Unit?): SynchronousResult<Map<String, Boolean>>? =
        request.getSynchronousResult(context, AppHelpers.storagePermissions())

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> =
        request.parseResult(resultCode, intent)
}
