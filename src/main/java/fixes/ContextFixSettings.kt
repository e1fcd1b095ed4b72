/*
 * Forwards to Hilt's FragmentGetContextFix flag check for a given context.
 */
package fixes

import android.content.Context
import dagger.hilt.android.flags.FragmentGetContextFix

object ContextFixSettings {
    @JvmStatic
    fun isDisabled(context: Context?): Boolean = FragmentGetContextFix.isFragmentGetContextFixDisabled(context)
}
