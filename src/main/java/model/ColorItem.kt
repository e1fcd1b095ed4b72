package model

/** A palette colour: a colour resource id when [isTinted], else an ARGB value. */
class ColorItem(val color: Int = 0, val isTinted: Boolean = true) {
    /** The second argument only marks the defaulted parameters: [isTinted] keeps its default. */
    constructor(color: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) : this(color)
}
