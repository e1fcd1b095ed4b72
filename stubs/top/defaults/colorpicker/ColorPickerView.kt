package top.defaults.colorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * Stand-in for the colour-picker widget (its library is not served): a hue and saturation wheel.
 * The touched point's angle gives the hue and its distance from the centre the saturation; the
 * picked colour goes to the subscribed observers. It has no brightness or alpha slider, so those
 * settings keep full brightness and opacity.
 */
class ColorPickerView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val observers = ArrayList<ColorObserver>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var onlyUpdateOnTouchEventUp = false

    var color: Int = Color.WHITE
        private set

    fun setInitialColor(color: Int) {
        this.color = color
        notifyObservers(false)
    }

    fun setEnabledBrightness(enabled: Boolean) {}

    fun setEnabledAlpha(enabled: Boolean) {}

    fun setOnlyUpdateOnTouchEventUp(onlyOnUp: Boolean) {
        onlyUpdateOnTouchEventUp = onlyOnUp
    }

    /** Subscribes [observer] to the picked colour. */
    fun subscribe(observer: ColorObserver) {
        observers.add(observer)
    }

    private fun notifyObservers(fromUser: Boolean) {
        observers.forEach { it.onColor(color, fromUser, true) }
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val radius = min(cx, cy)
        paint.shader = SweepGradient(cx, cy, HUES, null)
        canvas.drawCircle(cx, cy, radius, paint)
        paint.shader = RadialGradient(cx, cy, radius, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP)
        canvas.drawCircle(cx, cy, radius, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val dx = event.x - width / 2f
        val dy = event.y - height / 2f
        val radius = min(width, height) / 2f
        val hue = ((Math.toDegrees(atan2(dy, dx).toDouble()) + 360) % 360).toFloat()
        val saturation = if (radius > 0) min(1f, hypot(dx, dy) / radius) else 0f
        color = Color.HSVToColor(floatArrayOf(hue, saturation, 1f))
        if (event.action == MotionEvent.ACTION_UP || !onlyUpdateOnTouchEventUp) notifyObservers(true)
        return true
    }

    private companion object {
        val HUES = intArrayOf(Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED)
    }
}
