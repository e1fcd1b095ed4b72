package listeners

/** Gets the colour of a tapped palette cell. */
fun interface ColorSelectListener {
    fun onColorSelect(color: Int)

    /** A resource colour arrives resolved in [color], with its resource id in [raw]. */
    fun onColorSelected(isResource: Boolean, color: Int, raw: Int) = onColorSelect(color)
}
