package app.callbacks

/** Enter and exit animation resources being built. */
class AnimationsBuilder {
    var enter: Int = -1
    var exit: Int = -1
}
