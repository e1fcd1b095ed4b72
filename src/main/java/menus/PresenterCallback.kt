package menus

/** Told when a presented menu closes ([b]) and when a submenu opens ([k]). */
interface PresenterCallback {
    fun b(menu: MenuData, allMenusAreClosing: Boolean)

    fun k(menu: MenuData): Boolean
}
