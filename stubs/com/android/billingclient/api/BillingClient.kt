// Stand-in for the Play Billing library's BillingClient (not served): only the response code
// that the billing result callback compares with.
package com.android.billingclient.api

class BillingClient {
    object BillingResponseCode {
        const val OK = 0
    }
}
