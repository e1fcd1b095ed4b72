package app.callbacks

/** Pop-up-to options being built: [a] tells whether the popped state is saved. */
class u0_2 {
    var a: Boolean = false
}
