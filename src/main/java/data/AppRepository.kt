package data

import model.PictureData

/** The app's picture repository. */
interface AppRepository {
    suspend fun savePicture(picture: PictureData)
}
