package seasons

import androidx.lifecycle.ViewModelProvider
import com.dorratro.colorbook.color.painting.number.ui.paint.PaintViewModel
import com.dorratro.colorbook.color.painting.number.ui.season.SeasonsActivity

fun SeasonsActivity.createAdapter(): ClickableAdapter = ClickableAdapter(this)

fun SeasonsActivity.createViewModel(): PaintViewModel = ViewModelProvider(this)[PaintViewModel::class.java]

/**
 * The saved pictures, which the state observer marks in the list, are already loaded by
 * [PaintViewModel.launchLoad] from readArguments and onResume: nothing is loaded a second time here.
 */
suspend fun SeasonsActivity.loadSeasons() {}
