/*
 * Short name for AppCompat's MenuBuilder, the menu that MenuCallback receives.
 */
package menus

import androidx.appcompat.view.menu.MenuBuilder

typealias MenuData = MenuBuilder
