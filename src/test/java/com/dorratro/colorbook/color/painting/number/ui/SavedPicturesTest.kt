/*
 * Checks saving, loading and deleting pictures through the repository, then drives the library
 * tab, the preview of a saved picture and the paint screen under Robolectric with native graphics.
 * Repository calls run blocked on Dispatchers.IO through background. Screen checks idle or poll
 * the main looper until background work shows up in views or started intents. rowCount reads the
 * PictureEntity table directly, so deletions can be checked without going through the repository.
 * The shared AdCache object links the screens: tests set it before opening a screen and read it
 * after a click.
 */
package com.dorratro.colorbook.color.painting.number.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import ads.AdCache
import app.paint.coroutine.DeletePictureAction
import app.paint.coroutine.LoadAllPicturesAction
import app.paint.coroutine.LoadPictureAction
import base.BaseApplication
import com.dorratro.colorbook.color.painting.number.R
import com.dorratro.colorbook.color.painting.number.ui.home.HomeActivity
import com.dorratro.colorbook.color.painting.number.ui.home.fragment.LibraryFragment
import com.dorratro.colorbook.color.painting.number.ui.paint.PaintActivity
import com.dorratro.colorbook.color.painting.number.ui.paint.PaintViewModel
import com.dorratro.colorbook.color.painting.number.ui.preview.PreviewPictureActivity
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.PictureData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import storage.PictureDao

/** The picture database, the library tab and the preview of a saved picture. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SavedPicturesTest {
    /**
     * The repository comes from the application's component, so the tests share the app's own
     * database, and viewModel is built on that same repository.
     */
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val repository = app.component.repositoryProvider.get()
    private val viewModel = PaintViewModel(repository)

    /**
     * Blocks the calling thread until block finishes on Dispatchers.IO and returns its result; an
     * exception thrown in block is rethrown to the caller, which the NULL-path test relies on.
     */
    private fun <T> background(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun save(picture: PictureData) = background { repository.savePicture(picture) }

    /**
     * Runs COUNT(*) on the DAO's database, skipping the repository, and reads column 0 of the
     * single result row; the cast fails if the repository's target is not a PictureDao.
     */
    private fun rowCount() = (repository.target as PictureDao).database.openHelper.readableDatabase
        .query("SELECT COUNT(*) FROM PictureEntity").use { it.moveToFirst(); it.getInt(0) }

    /** A saved PNG of the outline with its inner region painted red. */
    private fun savedPng(): File {
        // The decoded resource is copied with mutable set to true because setPixel throws on an
        // immutable bitmap.
        val bitmap = BitmapFactory.decodeResource(app.resources, R.drawable.noel2).copy(Bitmap.Config.ARGB_8888, true)
        bitmap.setPixel(100, 100, Color.RED)
        // The file name is fixed, so every call overwrites the same 1.png in filesDir; PNG is
        // lossless, so the quality of 100 has no effect on the pixels.
        return File(app.filesDir, "1.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /**
     * The main looper is idled after each load so that work the action queued there has run before
     * stateLiveData is read.
     */
    @Test
    fun picturesAreSavedLoadedOneByOneOrAllAndDeleted() {
        background { LoadAllPicturesAction(viewModel)() }
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<PictureData>(), viewModel.stateLiveData.value)

        // The row keeps id 7, the car1 resource, the path and 12; only the first three are
        // compared in the list, and 12 comes back as typePaint from the single load.
        save(PictureData(7, R.drawable.car1, "/pictures/7.png", 12))
        background { LoadAllPicturesAction(viewModel)() }
        ShadowLooper.idleMainLooper()
        @Suppress("UNCHECKED_CAST")
        val all = viewModel.stateLiveData.value as List<PictureData>
        assertEquals(listOf(Triple(7, R.drawable.car1, "/pictures/7.png")), all.map { Triple(it.id, it.resourceId, it.filePath) })

        // The collector starts UNDISPATCHED, so it is already waiting on stateFlow before the
        // action runs and takes the first value the action emits; the inner runBlocking gives
        // async and await an event loop on the IO thread.
        fun loadOne(id: Int) = background {
            runBlocking {
                val emitted = async(start = CoroutineStart.UNDISPATCHED) { viewModel.stateFlow.first() }
                LoadPictureAction(viewModel, PictureData(id, 0, 0))()
                emitted.await()
            }
        }
        assertEquals(12, loadOne(7).typePaint)
        // Id 8 was never saved, and the test expects the emitted picture to carry id -1.
        assertEquals(-1, loadOne(8).id)

        background { DeletePictureAction(viewModel, PictureData(7, 0, 0))() }
        assertEquals(0, rowCount())
    }

    /**
     * The row is inserted with raw SQL so that pathSave can be NULL, which the DAO's own save path
     * is not used for here; loading all rows must then fail with a NullPointerException, not skip
     * the row.
     */
    @Test
    fun aRowWithoutASavedPathStopsTheWholeLoad() {
        (repository.target as PictureDao).database.openHelper.writableDatabase.execSQL(
            "INSERT INTO PictureEntity (id, srcId, pathSave, typePain) VALUES (?, ?, NULL, ?)",
            arrayOf<Any>(3, R.drawable.car1, 12),
        )
        // runCatching catches the exception that runBlocking rethrows from the IO coroutine.
        val failure = runCatching { background { LoadAllPicturesAction(viewModel)() } }.exceptionOrNull()
        assertTrue(failure is NullPointerException)
    }

    /**
     * setup takes HomeActivity through create, start and resume; selecting the bottom-navigation
     * item and idling the looper lets the navigation to the library commit. The fragment is then
     * read as the primary navigation fragment of the NavHostFragment, and the cast fails if
     * another destination is showing.
     */
    private fun library(): Pair<HomeActivity, LibraryFragment> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.getBinding().bnvHostFragment.selectedItemId = R.id.libraryFragment
        ShadowLooper.idleMainLooper()
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return home to host.childFragmentManager.primaryNavigationFragment as LibraryFragment
    }

    @Test
    fun anEmptyLibraryOffersTheSamplePicture() {
        val (home, library) = library()
        // With an empty database the library shows layoutTemp and hides the list.
        assertEquals(View.VISIBLE, library.binding.layoutTemp.visibility)
        assertEquals(View.GONE, library.binding.rcvLibrary.visibility)
        // A picture continued before does not leak its saved PNG into the sample.
        AdCache.hasPaintProgress = true
        library.binding.layoutTemp.performClick()
        // The activity may start only after queued work runs, so the test polls with waitUntil and
        // peeks, leaving the intent in the queue for the next line to take.
        waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(PaintActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertEquals(-1, AdCache.currentPicture!!.id)
        assertFalse(AdCache.hasPaintProgress)
    }

    /**
     * One saved row makes the list visible and the sample layout hidden; clicking row 0 should
     * open the preview with typePain 12 and set AdCache.isPreview.
     */
    @Test
    fun aSavedPictureIsListedAndOpensItsPreviewWhoseResetPaintsAfresh() {
        save(PictureData(1, R.drawable.noel2, savedPng().path, 12))
        val (home, library) = library()
        waitUntil { library.binding.rcvLibrary.visibility == View.VISIBLE }
        assertEquals(View.GONE, library.binding.layoutTemp.visibility)
        assertEquals(1, library.libraryAdapter.itemCount)
        library.binding.rcvLibrary.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        val preview = shadowOf(home).nextStartedActivity
        assertEquals(PreviewPictureActivity::class.java.name, preview.component!!.className)
        assertEquals(12, preview.getIntExtra("typePain", -1))
        assertTrue(AdCache.isPreview)

        // Reset reopens the paint screen, where a palette colour is marked and fills a tapped region.
        val previewScreen = Robolectric.buildActivity(PreviewPictureActivity::class.java, preview).setup().get()
        previewScreen.binding.btnReset.performClick()
        // Reloaded without its only picture, the library shows the empty state.
        waitUntil { rowCount() == 0 }
        library.paintViewModel.launchLoad()
        waitUntil { library.binding.layoutTemp.visibility == View.VISIBLE }
        assertEquals(0, library.libraryAdapter.itemCount)
        // The paint screen is built from the intent the preview started on reset.
        val paint = Robolectric.buildActivity(PaintActivity::class.java, shadowOf(previewScreen).nextStartedActivity).setup().get()
        val palette = paint.binding.rlColor!!
        // Clicking the first palette item should show its iv_checked mark once the looper has run.
        palette.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, palette.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_checked).visibility)
        val view = paint.binding.paintView
        val now = SystemClock.uptimeMillis()
        // A DOWN then UP at the view's centre, with the same down and event time and no meta
        // state, counts as one tap; the test expects the tapped region to take the colour green1.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.onTouchEvent(MotionEvent.obtain(now, now, action, view.width / 2f, view.height / 2f, 0))
        }
        assertEquals(app.getColor(R.color.green1), view.mBitmap!!.getPixel(view.width / 2, view.height / 2))
    }

    /**
     * Sets AdCache.currentPicture to a row with id 1 and file's path, and passes typePain 12 as
     * the intent extra, the two inputs the tests give the preview screen.
     */
    private fun preview(file: File): PreviewPictureActivity {
        AdCache.currentPicture = PictureData(1, R.drawable.noel2, file.path, 12)
        val intent = Intent(app, PreviewPictureActivity::class.java).putExtra("typePain", 12)
        return Robolectric.buildActivity(PreviewPictureActivity::class.java, intent).setup().get()
    }

    @Test
    fun resetDeletesTheRowAndFileAndReopensThePaintScreen() {
        val file = savedPng()
        save(PictureData(1, R.drawable.noel2, file.path, 12))
        val preview = preview(file)
        // The file is checked right after the click without waiting, while the row deletion is
        // polled, so the test expects the file to be removed on the click itself and the row
        // later.
        preview.binding.btnReset.performClick()
        assertFalse(file.exists())
        waitUntil { rowCount() == 0 }
        val paint = shadowOf(preview).nextStartedActivity
        assertEquals(PaintActivity::class.java.name, paint.component!!.className)
        assertEquals(12, paint.getIntExtra("typePain", -1))
        assertTrue(preview.isFinishing)
    }

    @Test
    fun continueGoesOnPaintingTheSavedPng() {
        // Continue must finish the preview and start a paint screen whose bitmap centre is red,
        // the pixel savedPng set.
        val preview = preview(savedPng())
        preview.binding.btnContinue.performClick()
        assertTrue(preview.isFinishing)
        val intent = shadowOf(preview).nextStartedActivity
        val paint = Robolectric.buildActivity(PaintActivity::class.java, intent).setup().get()
        val bitmap = paint.binding.paintView.mBitmap!!
        assertEquals(Color.RED, bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))
        // A second preview checks that the back button finishes the screen.
        preview(savedPng()).also { it.binding.ivBack.performClick() }.let { assertTrue(it.isFinishing) }
    }
}
