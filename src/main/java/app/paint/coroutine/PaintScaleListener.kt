/*
 * Multiplies the scale shared by all PaintView instances by each pinch step, clamps it to 0.4–10
 * and redraws the view.
 */
package app.paint.coroutine

import android.view.ScaleGestureDetector
import com.dorratro.colorbook.color.painting.number.ui.paint.PaintView

/**
 * Scale gesture listener for PaintView; keeps the shared scale within its bounds.
 */
class PaintScaleListener(private val view: PaintView) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    private val MIN_SCALE = 0.4f
    private val MAX_SCALE = 10f
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Example: scale 8 and factor 1.5 give 12, clamped to 10; returning true makes the
        // detector measure the next factor from this step.
        PaintView.scale = PaintView.scale * detector.scaleFactor
        PaintView.scale = (if (PaintView.scale < MIN_SCALE) { MIN_SCALE }
        else {
            if (PaintView.scale > MAX_SCALE) MAX_SCALE else PaintView.scale
        }).also { PaintView.scale = it }
        view.invalidate()
        return true
    }
}
