/*
 * Holds picture state for the paint screen: two LiveData holders, an event flow and the last
 * picture data. Loading and deleting are launched on a background dispatcher scope, each running
 * an action object handed this ViewModel. Inserting is a suspend call. createPaintTemp resets
 * saved-progress state and emits a fresh PictureData to the flow.
 */
package com.dorratro.colorbook.color.painting.number.ui.paint

import androidx.activity.result.k_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import ads.AdCache
import coroutines.CoroutineUtils
import dispatch.AppDispatchers
import flow.EventFlows
import model.PictureData
import app.paint.coroutine.DeletePictureAction
import app.paint.coroutine.LoadAllPicturesAction
import app.paint.coroutine.savePictureCoroutine

class PaintViewModel(val appRepository: k_2) : ViewModel() {
    val stateLiveData = MutableLiveData<Any>()
    val stateFlow = EventFlows.create(0, 0, 7)
    val eventLiveData = MutableLiveData<Any>()
    var lastState: PictureData = PictureData()

    fun launchLoad() {
        CoroutineUtils.launch(
            CoroutineUtils.createScope(AppDispatchers.background),
            null,
            0,
            { LoadAllPicturesAction(this@PaintViewModel)() },
            3
        )
    }

    /**
     * Suspends in the caller's coroutine instead of launching its own like the other methods.
     */
    suspend fun insertPicture(picture: PictureData) = savePictureCoroutine(this, picture)

    fun deletePicture(picture: PictureData) {
        CoroutineUtils.launch(
            CoroutineUtils.createScope(AppDispatchers.background),
            null,
            0,
            { DeletePictureAction(this@PaintViewModel, picture)() },
            3
        )
    }

    /** Opens a new sample picture: the state flow gets the default, unsaved picture. */
    fun createPaintTemp() {
        // With the flag cleared, PaintView's next bitmap setup decodes the bundled resource
        // instead of a saved file.
        AdCache.hasPaintProgress = false
        lastState = PictureData()
        // The emitted value is the same object kept in lastState.
        CoroutineUtils.launch(
            CoroutineUtils.createScope(AppDispatchers.background),
            null,
            0,
            { stateFlow.emit(lastState) },
            3
        )
    }
}
