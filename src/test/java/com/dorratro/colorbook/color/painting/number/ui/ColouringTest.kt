/*
 * Drives the colouring app under Robolectric with native graphics: the seasons list, the paint
 * screen with its fills, palette, colour pickers, pan and zoom, undo and redo, photo background,
 * sound and exit, and saving with its permission sheet. Much of the state is static on AdCache and
 * PaintView, so setup resets the current picture, the progress flag and PaintActivity.enabled
 * before each test. Touches are given as fractions of the paint view's size and turned into
 * pixels, so the same fractions name both a tap and the pixel read back to check it.
 */
package com.dorratro.colorbook.color.painting.number.ui

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ads.AdCache
import app.paint.coroutine.DialogClickListener
import app.paint.coroutine.DismissDialogClickListener
import base.BaseApplication
import com.dorratro.colorbook.color.painting.number.R
import com.dorratro.colorbook.color.painting.number.ui.paint.PaintActivity
import com.dorratro.colorbook.color.painting.number.ui.paint.PaintView
import com.dorratro.colorbook.color.painting.number.ui.preview.PreviewPictureActivity
import com.dorratro.colorbook.color.painting.number.ui.season.SeasonsActivity
import com.dorratro.colorbook.color.painting.number.ui.setting.SettingActivity
import dialogs.ConfirmExitDialog
import databinding.LayoutPermissionBinding
import dialogs.PermissionDialog
import dialogs.PickColorDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.PictureData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import top.defaults.colorpicker.ColorPickerView

/** Seasons list, the paint screen (fills, palette, custom colours, undo and redo) and saving. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ColouringTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val white = Color.WHITE

    @Before
    fun pickTheFirstChristmasPicture() {
        AdCache.currentPicture = PictureData(1, R.drawable.noel2, 12)
        // Cleared so that no earlier test's progress flag carries over.
        AdCache.hasPaintProgress = false
        PaintActivity.enabled = true
    }

    /**
     * Runs the main-looper tasks due within the next second, so posted UI work finishes.
     */
    private fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    /**
     * Each call builds and lays out a new PaintActivity with picture type 12 passed as typePain.
     */
    private fun paint(): PaintActivity =
        Robolectric.buildActivity(PaintActivity::class.java, Intent().putExtra("typePain", 12)).setup().get()

    /**
     * Builds a single-pointer event at fractions of the view's width and height, with its down
     * time equal to its event time.
     */
    private fun PaintView.event(action: Int, fx: Float, fy: Float) {
        val now = SystemClock.uptimeMillis()
        onTouchEvent(MotionEvent.obtain(now, now, action, fx * width, fy * height, 0))
    }

    /** A short tap at a fraction of the view; the picture fills the whole view. */
    private fun PaintView.tap(fx: Float, fy: Float) {
        event(MotionEvent.ACTION_DOWN, fx, fy)
        event(MotionEvent.ACTION_UP, fx, fy)
    }

    /**
     * Reads mBitmap at the pixel those fractions map to, so the check lands on the spot a tap with
     * the same fractions hit.
     */
    private fun PaintView.pixel(fx: Float, fy: Float) = mBitmap!!.getPixel((fx * width).toInt(), (fy * height).toInt())

    /**
     * The item must already be bound, or the !! throws; idling afterwards lets the work posted by
     * the click run.
     */
    private fun RecyclerView.tap(position: Int) {
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun aBookListsItsPicturesAndAPictureOpensThePaintScreen() {
        val intent = Intent(app, SeasonsActivity::class.java).putExtra("type_book", 1).putExtra("name_season", "Christmas")
        val seasons = Robolectric.buildActivity(SeasonsActivity::class.java, intent).setup().get()
        assertEquals("Christmas", seasons.binding.tvTitle.text)
        // The Christmas book lists 10 pictures.
        assertEquals(10, seasons.binding.rcvSeason.adapter!!.itemCount)
        // Tapping position 1 opens the paint screen for the second picture and makes it
        // AdCache.currentPicture, with id 2.
        seasons.binding.rcvSeason.tap(1)
        val opened = shadowOf(seasons).nextStartedActivity
        assertEquals(PaintActivity::class.java.name, opened.component!!.className)
        assertEquals(12, opened.getIntExtra("typePain", -1))
        assertEquals(2, AdCache.currentPicture!!.id)
        // The settings icon opens SettingActivity, and back then finishes the list.
        seasons.binding.ivSetting.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(seasons).nextStartedActivity.component!!.className)
        seasons.binding.ivBack.performClick()
        assertTrue(seasons.isFinishing)
    }

    @Test
    fun aSavedPictureOpensItsPreview() {
        val file = File(app.filesDir, "saved.png").apply { writeBytes(byteArrayOf(1)) }
        // A row with the file's path is stored for picture 1 on the IO dispatcher before the list
        // is built.
        runBlocking(Dispatchers.IO) { app.component.repositoryProvider.get().savePicture(PictureData(1, R.drawable.noel2, file.path, 12)) }
        val intent = Intent(app, SeasonsActivity::class.java).putExtra("type_book", 1)
        val seasons = Robolectric.buildActivity(SeasonsActivity::class.java, intent).setup().get()
        val list = seasons.binding.rcvSeason
        // The list loads its rows asynchronously, so the test waits until the first item carries
        // the saved path.
        waitUntil { (list.adapter as seasons.ClickableAdapter).items[0].filePath == file.path }
        // A picture that has a saved file opens the preview, not the paint screen.
        list.tap(0)
        assertEquals(PreviewPictureActivity::class.java.name, shadowOf(seasons).nextStartedActivity.component!!.className)
    }

    @Test
    fun aTapFillsExactlyItsRegionBoundedByBlack() {
        val activity = paint()
        val view = activity.binding.paintView
        // Palette position 0 sets the fill colour to green1.
        activity.binding.rlColor!!.tap(0)
        val green = app.getColor(R.color.green1)
        assertEquals(green, AdCache.fillColor)
        view.tap(0.5f, 0.5f)
        // The centre region is filled; the corner at 0.1, 0.1 lies in another region and stays
        // white, and the left edge at mid height is a black line.
        assertEquals(green, view.pixel(0.5f, 0.5f))
        assertEquals(white, view.pixel(0.1f, 0.1f))
        assertEquals(Color.BLACK, view.pixel(0f, 0.5f))

        // The same region takes a second colour; a black line and a tap beside the picture fill nothing.
        activity.binding.rlColor!!.tap(5)
        view.tap(0.5f, 0.5f)
        assertEquals(app.getColor(R.color.yellow), view.pixel(0.5f, 0.5f))
        view.tap(0f, 0.5f)
        // offsetX is static, so it is put back right after this tap, or later taps and tests would
        // keep the shift.
        PaintView.offsetX = 10_000f
        view.tap(0.1f, 0.1f)
        PaintView.offsetX = 0f
        assertEquals(Color.BLACK, view.pixel(0f, 0.5f))
        assertEquals(white, view.pixel(0.1f, 0.1f))
        // Only the green and yellow fills were recorded; the taps on the line and beside the
        // picture added nothing.
        assertEquals(2, view.undoHistory.size)
    }

    /**
     * Builds a two-finger event around the view's centre, with the fingers spread pixels to each
     * side, so they are 2 × spread apart.
     */
    private fun PaintView.pinch(action: Int, spread: Float) {
        val now = SystemClock.uptimeMillis()
        val fingers = (0..1).map { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val places = listOf(-spread, spread).map { dx -> MotionEvent.PointerCoords().apply { x = width / 2f + dx; y = height / 2f } }
        onTouchEvent(MotionEvent.obtain(now, now, action, 2, fingers.toTypedArray(), places.toTypedArray(), 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    @Test
    fun aLongPressPansAndAPinchZoomsWithinItsBounds() {
        val view = paint().binding.paintView
        // A press held past 150 ms (here on the black border) makes the next touch a pan.
        view.event(MotionEvent.ACTION_DOWN, 0f, 0.5f)
        // The press length comes from the real uptime taken at each event, so real time has to
        // pass; 300 ms clears the threshold.
        Thread.sleep(300)
        view.event(MotionEvent.ACTION_UP, 0f, 0.5f)
        view.event(MotionEvent.ACTION_DOWN, 0.5f, 0.5f)
        // Moving by 0.1 of the width pans by the same amount, so offsetX ends near 0.1 × width,
        // within 1 pixel.
        view.event(MotionEvent.ACTION_MOVE, 0.6f, 0.5f)
        assertEquals(0.1f * view.width, PaintView.offsetX, 1f)
        // Panning is not a fill.
        assertEquals(0, view.undoHistory.size)
        view.event(MotionEvent.ACTION_UP, 0.6f, 0.5f)

        view.event(MotionEvent.ACTION_DOWN, 0.5f, 0.5f)
        // The second finger goes down at pointer index 1, and touchMode becomes 1.
        view.pinch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150f)
        assertEquals(1, PaintView.touchMode)
        // Widening the fingers from 150 to 250 to 350 pixels each side zooms in.
        view.pinch(MotionEvent.ACTION_MOVE, 250f)
        view.pinch(MotionEvent.ACTION_MOVE, 350f)
        assertTrue(PaintView.scale > 1f)
        // A spread of 6000 would zoom far past the limit, so the scale stops at exactly 10.
        view.pinch(MotionEvent.ACTION_MOVE, 6000f)
        assertEquals(10f, PaintView.scale)
    }

    @Test
    fun undoRedoAndRestartFollowTheHistory() {
        val activity = paint()
        val view = activity.binding.paintView
        // The fill colour is set directly on AdCache, without using the palette.
        AdCache.fillColor = Color.RED
        view.tap(0.5f, 0.5f)
        AdCache.fillColor = Color.BLUE
        view.tap(0.1f, 0.1f)
        // Undo that leaves one history entry shows the original picture.
        activity.binding.ivUndo.performClick()
        assertEquals(white, view.pixel(0.1f, 0.1f))
        assertEquals(white, view.pixel(0.5f, 0.5f))
        // One redo brings both fills back.
        activity.binding.ivRedo.performClick()
        assertEquals(Color.BLUE, view.pixel(0.1f, 0.1f))
        assertEquals(Color.RED, view.pixel(0.5f, 0.5f))
        // Redoing at the newest state shows the last-edit toast instead of changing the picture.
        activity.binding.ivRedo.performClick()
        assertEquals(app.getString(R.string.this_is_last_edit), ShadowToast.getTextOfLatestToast())

        // Restart clears every fill.
        activity.binding.ivRestore.performClick()
        assertEquals(white, view.pixel(0.5f, 0.5f))
        assertEquals(white, view.pixel(0.1f, 0.1f))
        // The restored picture can be painted again.
        view.tap(0.5f, 0.5f)
        // The fill colour is still blue from before, so the new fill is blue.
        assertEquals(Color.BLUE, view.pixel(0.5f, 0.5f))
    }

    @Test
    fun theColourWheelAndThe24ColourDialogAddTheirColourToThePalette() {
        val activity = paint()
        activity.binding.ivPickColorWheel.performClick()
        val popup = shadowOf(app).latestPopupWindow.contentView
        val wheel = popup.findViewById<ColorPickerView>(R.id.colorPickerView)
        // The wheel is laid out at 200 by 200 so the touch coordinates fall on it.
        wheel.layout(0, 0, 200, 200)
        val now = SystemClock.uptimeMillis()
        // Lifting at the right edge, at mid height, picks red, as asserted below.
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, wheel.width.toFloat(), wheel.height / 2f, 0))
        // OK applies the colour as the fill and puts it in palette slot 7.
        popup.findViewById<TextView>(R.id.ok).performClick()
        assertEquals(wheel.color, AdCache.fillColor)
        assertEquals(Color.RED, wheel.color)
        assertEquals(wheel.color, activity.adapter.colors[7].color)

        activity.binding.ivPickColor.performClick()
        idle()
        // The colour dialog is a fragment, and exactly one must be showing.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<PickColorDialog>().single()
        val colours = dialog.getBinding().lstItem!!
        // The dialog offers 24 colours; position 3 is green5.
        assertEquals(24, colours.adapter!!.itemCount)
        colours.tap(3)
        dialog.getBinding().tvSelect.performClick()
        assertEquals(app.getColor(R.color.green5), AdCache.fillColor)
        // The chosen colour also replaces palette slot 7, as the wheel's colour did.
        assertEquals(AdCache.fillColor, activity.adapter.colors[7].color)
    }

    @Test
    fun thePhotoPickerSetsTheBackgroundSoundTogglesAndBackAsksFirst() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val activity = paint()
        // With the media permission already granted, the button starts a GET_CONTENT picker for a
        // result.
        activity.binding.ivPickImage.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = Uri.parse("content://photos/1")
        // A 4 by 4 PNG is served for the photo's uri, so decoding it yields a bitmap.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(app.contentResolver).registerInputStream(photo, png.toByteArray().inputStream())
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        // The decoded photo becomes the paint view's background.
        assertTrue(activity.binding.paintView.background is BitmapDrawable)

        // The toggle flips whatever state the activity started with and stores the new state under
        // music_enabled.
        val soundWasOn = activity.soundOn
        activity.binding.ivVolume.performClick()
        assertEquals(!soundWasOn, app.component.preferenceHelperProvider.get().getBoolean("music_enabled"))

        // Back does not leave at once: it shows ConfirmExitDialog, and confirming finishes the
        // activity.
        activity.onBackPressed()
        idle()
        val confirm = activity.supportFragmentManager.fragments.filterIsInstance<ConfirmExitDialog>().single()
        confirm.getBinding().btnConfirm.performClick()
        assertTrue(activity.isFinishing)
    }

    /**
     * Clicks save and returns the one PermissionDialog fragment; single fails if none or more than
     * one is shown.
     */
    private fun PaintActivity.saveOpensThePermissionSheet(): PermissionDialog {
        binding.ivSave.performClick()
        idle()
        return supportFragmentManager.fragments.filterIsInstance<PermissionDialog>().single()
    }

    @Test
    fun withoutStorageSaveOpensThePermissionSheetWhoseSwitchAsksForIt() {
        val activity = paint()
        val sheet = activity.saveOpensThePermissionSheet()
        val switch = (sheet.getBinding() as LayoutPermissionBinding).switchRecord
        // Without the permission, the switch shows switch_disable.
        assertEquals(R.drawable.switch_disable, shadowOf(switch.drawable).createdFromResId)
        switch.performClick()
        // The switch triggers a permission request; the test grants it and passes the grant back
        // through onRequestPermissionsResult.
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        // Once granted, the switch shows switch_enable and the sheet is dismissed.
        assertEquals(R.drawable.switch_enable, shadowOf(switch.drawable).createdFromResId)
        assertTrue(activity.supportFragmentManager.fragments.none { it is PermissionDialog })
    }

    @Test
    fun aPermissionSheetDismissedUngrantedStopsFlashingItsSwitch() {
        val sheet = paint().saveOpensThePermissionSheet()
        // The sheet's flashTimer is running while it is open and the permission is not granted.
        val flashing = shadowOf(sheet.flashTimer)
        assertTrue(flashing.hasStarted())
        sheet.dismiss()
        idle()
        // Dismissing the sheet stops the timer.
        assertFalse(flashing.hasStarted())
    }

    @Test
    fun theGoToSettingsDialogButtonOpensThisAppsDetailsPage() {
        val activity = paint()
        // ACTION_GO_TO_SETTINGS starts this app's details settings screen for a result with
        // request code 123.
        DialogClickListener(activity, DialogClickListener.ACTION_GO_TO_SETTINGS).onClick(null, 0)
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        assertEquals(123, settings.requestCode)
    }

    @Test
    fun saveWritesThePngToPicturesAndMediaStoreAndStoresARow() {
        // FakeMediaProvider, registered under MediaStore.AUTHORITY, collects the rows the save
        // inserts.
        val media = Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val activity = paint()
        activity.binding.paintView.tap(0.5f, 0.5f)
        activity.binding.ivSave.performClick()
        // Save opens a dialog, and its btnSave button does the saving.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnSave).performClick()

        // The PNG goes under the external Pictures folder, inside a folder named after the app.
        val file = File(app.getExternalFilesDir("Pictures"), app.getString(R.string.app_name) + "/1/1.png")
        assertTrue(file.length() > 0)
        // Exactly one MediaStore row is inserted, with the PNG mime type.
        assertEquals("image/png", media.rows.single().getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals(app.getString(R.string.picture_saved), ShadowToast.getTextOfLatestToast())
        // The database row is written asynchronously, so the test waits until this path is the
        // only one stored.
        waitUntil { savedPaths() == listOf(file.path) }
    }

    @Test
    fun aSaveThatCannotWriteSaysSo() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val activity = paint()
        // A file where the pictures' folder goes makes the write fail.
        File(app.getExternalFilesDir("Pictures"), app.getString(R.string.app_name)).writeText("")
        activity.binding.ivSave.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnSave).performClick()
        // The write fails and the failure toast is shown.
        assertEquals(app.getString(R.string.picture_not_saved), ShadowToast.getTextOfLatestToast())

        // Cleared so the next check sees only the toast raised by the listener.
        ShadowToast.reset()
        val dialog = Dialog(activity).apply { show() }
        // The save-and-dismiss action meets the same failing write, shows the same toast and still
        // dismisses the dialog.
        DismissDialogClickListener(activity, dialog, DismissDialogClickListener.ACTION_SAVE_AND_DISMISS).onClick(activity.binding.ivSave)
        assertEquals(app.getString(R.string.picture_not_saved), ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
    }

    /**
     * Reads every saved path directly from the database behind the repository.
     */
    private fun savedPaths(): List<String> {
        val db = (app.component.repositoryProvider.get().target as storage.PictureDao).database.openHelper.readableDatabase
        // The cursor starts before the first row, so moveToNext comes before each read, giving one
        // path per row.
        return db.query("SELECT pathSave FROM PictureEntity").use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
    }
}
