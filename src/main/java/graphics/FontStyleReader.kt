package graphics

/** Reads the style of a font: [h] whether it is italic, [r] its weight. */
interface FontStyleReader {
    fun h(font: Any?): Boolean

    fun r(font: Any?): Int
}
