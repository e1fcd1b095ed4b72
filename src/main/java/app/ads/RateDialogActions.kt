package app.ads

import app.ui.NoOpCallback

/** What the rate dialog runs after a rating given on a back press and when the edit prompt closes. */
object RateDialogActions {
    @JvmField
    val backPressAction: () -> Any? = NoOpCallback.INSTANCE

    @JvmField
    val editRateAction: () -> Any? = NoOpCallback.INSTANCE
}
