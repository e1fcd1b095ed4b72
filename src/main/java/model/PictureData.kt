package model

import com.dorratro.colorbook.color.painting.number.R

/**
 * One colouring picture: its catalogue [id], the outline drawable [resourceId], the saved PNG
 * [filePath] ("" until it is saved) and the paint type that sizes the paint view. The default
 * picture is the sample outline, with id -1 as "not saved".
 */
class PictureData(
    var id: Int = -1,
    var resourceId: Int = R.drawable.test_size,
    var filePath: String = "",
    var typePaint: Int = 0,
) {
    constructor(id: Int, resourceId: Int, typePaint: Int) : this(id, resourceId, "", typePaint)

    /** File name of the saved PNG inside the picture's own folder. */
    val name: String get() = "$id.png"

    /** The saved drawing of this picture: the path of its PNG. */
    val paintData: String get() = filePath

    fun updatePaintData(paintData: String) {
        filePath = paintData
    }
}
