package uf

import android.os.Handler

/** Work posted to the handler [c]. */
class d_2(val c: Handler)
