package storage

/** A saved picture row of the PictureEntity table. */
class PictureEntity(
    var id: Int = 0,
    var srcId: Int = 0,
    var pathSave: String = "",
    var typePain: Int = 0,
)
