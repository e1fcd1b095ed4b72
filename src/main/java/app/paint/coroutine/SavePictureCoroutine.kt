package app.paint.coroutine

import com.dorratro.colorbook.color.painting.number.ui.paint.PaintViewModel
import model.PictureData

/**
 * Saves the picture through the repository and posts a completion event.
 */
suspend fun savePictureCoroutine(viewModel: PaintViewModel, pictureData: PictureData) {
    viewModel.appRepository.savePicture(pictureData)
    // postValue works off the main thread. It runs only after savePicture returns, so an exception
    // skips the event.
    viewModel.eventLiveData.postValue(true)
}
