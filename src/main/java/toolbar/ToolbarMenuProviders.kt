package toolbar

import androidx.appcompat.widget.Toolbar
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import viewcompat.MenuOptionsProvider

private val providers = WeakHashMap<Toolbar, CopyOnWriteArrayList<MenuOptionsProvider>>()

/** The providers whose menus are prepared with this toolbar's menu (appcompat 1.3.1's Toolbar keeps none). */
val Toolbar.menuProviders: CopyOnWriteArrayList<MenuOptionsProvider>
    get() = providers.getOrPut(this) { CopyOnWriteArrayList() }
