package menus

/** Told when a presented menu closes ([onCloseMenu]) and when a submenu opens ([onOpenSubMenu]). */
interface PresenterCallback {
    fun onCloseMenu(menu: MenuData, allMenusAreClosing: Boolean)

    fun onOpenSubMenu(menu: MenuData): Boolean
}
