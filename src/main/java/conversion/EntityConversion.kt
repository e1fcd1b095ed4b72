/*
 * Copies a stored picture row's four fields into a PictureData.
 */
package conversion

import model.PictureData
import storage.PictureEntity

fun PictureEntity.toPictureData(): PictureData = PictureData(id, srcId, pathSave, typePain)
