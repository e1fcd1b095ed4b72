package viewcompat

import android.view.View

interface InsetsListener {
    fun q(view: View, insets: WindowInsetsData): WindowInsetsData
}
