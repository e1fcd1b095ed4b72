package app.callbacks

/** Pop-up-to options being built: [saveState] tells whether the popped state is saved. */
class PopUpToOptions {
    var saveState: Boolean = false
}
