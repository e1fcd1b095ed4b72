package menus

import android.view.MenuItem

/** Told when an item of a menu is selected ([onMenuItemSelected]) and when the menu changes mode ([onMenuModeChange]). */
interface MenuCallback {
    fun onMenuItemSelected(menu: MenuData, item: MenuItem): Boolean

    fun onMenuModeChange(menu: MenuData)
}
