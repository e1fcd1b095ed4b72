/*
 * Dispatches each paint-screen button click by the action code fixed at construction, mostly by
 * calling back into PaintActivity and its PaintView. Save and pick-colour clicks raise
 * permissionRequestCount before asking for storage permission, and PermissionResultCallback reads
 * that count. The colour button builds a full-screen picker popup whose picker view and both
 * buttons share one PopupColorObserver.
 */
package app.paint.coroutine

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.dorratro.colorbook.color.painting.number.R
import com.dorratro.colorbook.color.painting.number.ui.paint.PaintActivity
import com.dorratro.colorbook.color.painting.number.ui.setting.SettingActivity
import databinding.ActivityPaintBinding
import dialogs.PickColorDialog
import listeners.ColorPickerCancelListener
import popup.ColorPickerOkListener
import popup.ColorPickerPopupHolder
import top.defaults.colorpicker.ColorPickerView

/**
 * Click listener for the paint screen buttons, selected by [action].
 */
class PaintClickListener(
    private val activity: PaintActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any action code without its own branch, not only ACTION_PICK_COLOR, ends up in the else
        // branch.
        when (action) {
            ACTION_BACK -> activity.onBackPressed()
            ACTION_SOUND -> {
                activity.setAnimButton(view!!)
                // The flag flips before updateSoundIcon so the icon shows the new state.
                activity.soundOn = !activity.soundOn
                activity.updateSoundIcon()
            }
            ACTION_RESTART -> {
                activity.setAnimButton(view!!)
                val binding = activity.binding
                val paintView = binding.paintView
                // Restore the original picture and rebuild the pixel buffer
                paintView.mBitmap = Bitmap.createBitmap(paintView.originalBitmap!!)
                val width = paintView.mBitmap!!.width
                val height = paintView.mBitmap!!.height
                paintView.pixels = IntArray(paintView.pixelCount)
                paintView.mBitmap!!.getPixels(paintView.pixels!!, 0, width, 0, 0, width, height)
                paintView.invalidate()
            }
            ACTION_SAVE -> {
                // Counted once per press before the request; PermissionResultCallback moves to the
                // settings dialog once the count exceeds 2.
                ++activity.permissionRequestCount
                activity.setAnimButton(view!!)
                activity.checkStoragePermission(1)
            }
            ACTION_SETTINGS -> {
                val intent = Intent(activity, SettingActivity::class.java)
                activity.startActivity(intent)
                // Must follow startActivity directly for the fades to apply to that transition.
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
            ACTION_COLOR -> {
                setColorPicker(view)
            }
            ACTION_BRUSH -> {
                activity.setAnimButton(view!!)
                val supportFragmentManager: FragmentManager = activity.supportFragmentManager
                // The chosen colour reaches PaintActivityFunction, which sets the fill colour,
                // inserts it at palette index 7 and selects it.
                val onSelectedItem = PaintActivityFunction(activity, PaintActivityFunction.ACTION_PICK_COLOR)
                val dialog = PickColorDialog()
                dialog.onColorSelected = onSelectedItem
                dialog.show(supportFragmentManager, null)
            }
            else -> { // ACTION_PICK_COLOR
                ++activity.permissionRequestCount
                com.nlbn.ads.util.l_2.g().d()
                activity.setAnimButton(view!!)
                // Same flow as the save branch, but with argument 2 instead of 1.
                activity.checkStoragePermission(2)
            }
        }
    }

    private fun setColorPicker(v: View?) {
        // The status bar colour and button animation are applied even when no inflater is
        // available and no popup appears.
        activity.setStatusBarColor(R.color.color_background)
        activity.setAnimButton(v!!)

        val positiveButtonTitle: String = activity.getString(R.string.select)
        val negativeButtonTitle: String? = activity.getString(R.string.cancel)
        val popupHolder = ColorPickerPopupHolder()
        val binding: ActivityPaintBinding = activity.binding

        // One observer instance is subscribed to the picker and handed to both button listeners,
        // so all three work with the same object.
        val colorPickerPopupListener = PopupColorObserver(activity)

        val inflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?

        if (inflater != null) {
            // Inflating with a null root drops the layout's root params; the PopupWindow's
            // MATCH_PARENT size applies instead.
            val viewPopup = inflater.inflate(
                R.layout.top_defaults_view_color_picker_popup,
                null
            )

            val colorPickerView = viewPopup.findViewById<ColorPickerView>(R.id.colorPickerView)
            val popupWindow = PopupWindow(
                viewPopup,
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            ).apply {
                // Touches outside the window do not dismiss it.
                isOutsideTouchable = false
            }
            // Stored before the button listeners are built, so they receive a holder that already
            // has the window.
            popupHolder.popupWindow = popupWindow

            colorPickerView.apply {
                setInitialColor(Color.RED)
                setEnabledBrightness(true)
                setEnabledAlpha(true)
                setOnlyUpdateOnTouchEventUp(false)
                subscribe(colorPickerPopupListener)
            }

            viewPopup.findViewById<TextView>(R.id.cancel).apply {
                text = negativeButtonTitle
                setOnClickListener(
                    ColorPickerCancelListener(2, popupHolder, colorPickerPopupListener)
                )
            }

            viewPopup.findViewById<TextView>(R.id.ok).apply {
                text = positiveButtonTitle
                setOnClickListener(
                    ColorPickerOkListener(popupHolder, colorPickerPopupListener, colorPickerView)
                )
            }

            popupWindow.elevation = 10F
            popupWindow.animationStyle = R.style.TopDefaultsViewColorPickerPopupAnimation

            // showAtLocation uses the given view only for its window token; the popup's own view
            // stands in when the binding has no anchor.
            val anchorView = binding.anchorView ?: viewPopup
            popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0)
        }
    }

    companion object {
        const val ACTION_BACK = 0
        const val ACTION_SOUND = 1
        const val ACTION_RESTART = 2
        const val ACTION_SAVE = 3
        const val ACTION_SETTINGS = 4
        const val ACTION_COLOR = 5
        const val ACTION_BRUSH = 6
        const val ACTION_PICK_COLOR = 7
    }
}
