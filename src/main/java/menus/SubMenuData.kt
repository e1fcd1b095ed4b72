/*
 * Short name for AppCompat's SubMenuBuilder, the submenu type of a MenuBuilder.
 */
package menus

import androidx.appcompat.view.menu.SubMenuBuilder

typealias SubMenuData = SubMenuBuilder
