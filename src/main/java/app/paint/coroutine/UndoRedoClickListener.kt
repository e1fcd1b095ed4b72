/*
 * Steps the PaintView back or forward through two bitmap stacks kept on the view: undo moves the
 * newest undoHistory entry onto redoHistory and shows the one below it, and redo moves the newest
 * redoHistory entry back and shows it. The shown bitmap is a copy of the stack entry in the
 * current bitmap's config and mutability, and the pixel buffer is refilled from it before the
 * redraw. Width and height come from the bitmap being replaced, so every history entry must be at
 * least that size.
 */
package app.paint.coroutine

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.Toast
import com.dorratro.colorbook.color.painting.number.R
import com.dorratro.colorbook.color.painting.number.ui.paint.PaintActivity
import databinding.ActivityPaintBinding

/**
 * Undo/redo click listener for the paint view.
 */
class UndoRedoClickListener(
    private val activity: PaintActivity,
    private val bindingRef: ActivityPaintBinding,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.setAnimButton(view!!)
        when (action) {
            ACTION_UNDO -> {
                val paintView = activity.binding.paintView
                val w = paintView.mBitmap!!.width
                val h = paintView.mBitmap!!.height
                val history = paintView.undoHistory
                // The bottom entry never leaves undoHistory; for example, with 3 entries an undo
                // leaves 2 and shows the second, while with 1 or 0 entries the else branch runs.
                if (history.size > 1) {
                    paintView.redoHistory.add(history.removeAt(history.size - 1))
                    paintView.mBitmap = history[history.size - 1].copy(
                        paintView.mBitmap!!.config,
                        paintView.mBitmap!!.isMutable
                    )
                    paintView.mBitmap!!.getPixels(paintView.pixels!!, 0, w, 0, 0, w, h)
                    Canvas(paintView.mBitmap!!)
                    paintView.invalidate()
                    // Once a single entry is left, the shown bitmap is rebuilt from the original
                    // picture after the pixel buffer has been read.
                    if (history.size == 1) {
                        paintView.mBitmap = Bitmap.createBitmap(paintView.originalBitmap!!)
                    }
                } else {
                    paintView.mBitmap = Bitmap.createBitmap(paintView.originalBitmap!!)
                    paintView.mBitmap!!.getPixels(paintView.pixels!!, 0, w, 0, 0, w, h)
                    paintView.invalidate()
                }
            }
            else -> { // ACTION_REDO
                val paintView = activity.binding.paintView
                val w = paintView.mBitmap!!.width
                val h = paintView.mBitmap!!.height
                val redoHistory = paintView.redoHistory
                if (redoHistory.size > 0) {
                    paintView.undoHistory.add(redoHistory.removeAt(redoHistory.size - 1))
                    paintView.mBitmap = paintView.undoHistory[paintView.undoHistory.size - 1].copy(
                        paintView.mBitmap!!.config,
                        paintView.mBitmap!!.isMutable
                    )
                    paintView.mBitmap!!.getPixels(paintView.pixels!!, 0, w, 0, 0, w, h)
                    Canvas(paintView.mBitmap!!)
                    paintView.invalidate()
                } else {
                    Toast.makeText(
                        paintView.context,
                        paintView.resources.getString(R.string.this_is_last_edit),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    companion object {
        const val ACTION_UNDO = 0
        const val ACTION_REDO = 1
    }
}
