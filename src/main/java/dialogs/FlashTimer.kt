package dialogs

import android.os.CountDownTimer
import android.view.animation.AnimationUtils
import helpers.AppHelpers
import com.dorratro.colorbook.color.painting.number.R
import databinding.LayoutPermissionBinding

/**
 * Fires once after 5 s; onFinish restarts the same timer, so the switch flashes every 5 s until
 * AppHelpers.isStorageGranted(dialogContext) returns true.
 */
class FlashTimer(val owner: PermissionDialog) : CountDownTimer(5000, 1000) {

    override fun onFinish() {
        owner.run {
            if (!AppHelpers.isStorageGranted(dialogContext)) {
                (getBinding() as LayoutPermissionBinding).switchRecord.startAnimation(
                    AnimationUtils.loadAnimation(
                        dialogContext,
                        R.anim.flash_view
                    )
                )
                flashTimer?.start()
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
    }
}
