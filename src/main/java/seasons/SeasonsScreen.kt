package seasons

import androidx.lifecycle.ViewModelProvider
import app.paint.coroutine.LoadAllPicturesAction
import com.dorratro.colorbook.color.painting.number.ui.paint.PaintViewModel
import com.dorratro.colorbook.color.painting.number.ui.season.SeasonsActivity
import dispatch.AppDispatchers
import kotlinx.coroutines.withContext

fun SeasonsActivity.createAdapter(): ClickableAdapter = ClickableAdapter(this)

fun SeasonsActivity.createViewModel(): PaintViewModel = ViewModelProvider(this)[PaintViewModel::class.java]

/** Reads the saved pictures, which the state observer marks in the list. */
suspend fun SeasonsActivity.loadSeasons() = withContext(AppDispatchers.background) {
    LoadAllPicturesAction(createViewModel())()
}
