package events

import android.os.Bundle

interface BundleListener {
    fun g(param: Bundle)
}
