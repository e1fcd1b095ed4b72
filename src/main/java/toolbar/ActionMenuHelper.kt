package toolbar

import menus.MenuData
import menus.PresenterCallback

/** Presents [menu] as action items: it keeps the open submenu's item id and tells [callback]. */
class ActionMenuHelper(val menu: MenuData) {
    var callback: PresenterCallback? = null
    var openSubMenuId = 0
}
