package analytics

import android.os.Bundle

/** Passes analytics events (origin, name, parameters) on to [sink]. */
class EventConnectorImpl(private val sink: (String, String, Bundle) -> Unit) {
    fun logEvent(origin: String, name: String, params: Bundle) {
        sink(origin, name, params)
    }
}
