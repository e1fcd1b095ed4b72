package graphics

/** Reads the style of a font: [isItalic] whether it is italic, [getWeight] its weight. */
interface FontStyleReader {
    fun isItalic(font: Any?): Boolean

    fun getWeight(font: Any?): Int
}
