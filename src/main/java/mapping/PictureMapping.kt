/*
 * Copies a picture's id, outline resource, save path and paint type into a PictureEntity.
 */
package mapping

import model.PictureData
import storage.PictureEntity

fun PictureData.toEntity(): PictureEntity = PictureEntity(id, resourceId, filePath, typePaint)
