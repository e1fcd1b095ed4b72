package menus

import android.view.MenuItem

/** Told when an item of a menu is selected ([n]) and when the menu changes mode ([o]). */
interface MenuCallback {
    fun n(menu: MenuData, item: MenuItem): Boolean

    fun o(menu: MenuData)
}
