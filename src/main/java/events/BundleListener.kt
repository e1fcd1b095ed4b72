/*
 * Callback that receives an event as a Bundle through onEvent.
 */
package events

import android.os.Bundle

interface BundleListener {
    fun onEvent(param: Bundle)
}
