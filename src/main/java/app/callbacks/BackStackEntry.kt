package app.callbacks

import android.os.Bundle

/** An entry of the back stack: a destination with its arguments. */
class BackStackEntry(val destination: Destination, val arguments: Bundle?)
