// Stand-in for the Play Billing library's ProxyBillingActivityV2 (not served): the activity whose
// result is sent on to the receiver `d` before it finishes.
package com.android.billingclient.api

import android.os.ResultReceiver
import androidx.activity.ComponentActivity

class ProxyBillingActivityV2 : ComponentActivity() {
    @JvmField
    var d: ResultReceiver? = null
}
