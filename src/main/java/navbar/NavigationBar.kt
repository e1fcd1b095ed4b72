package navbar

/** A bottom navigation bar: the listener told when one of its items is selected. */
class NavigationBar {
    var selectedListener: Any? = null
}
