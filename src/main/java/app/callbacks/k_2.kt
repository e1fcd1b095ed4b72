package app.callbacks

import android.os.Bundle

/** An entry of the back stack: a destination with its arguments. */
class k_2(val destination: b0_2, val arguments: Bundle?)
