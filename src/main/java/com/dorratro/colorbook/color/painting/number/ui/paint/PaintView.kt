/*
 * Shows one picture bitmap that the user can pan, pinch and tap to flood-fill closed regions with
 * the current fill color. onSizeChanged must run first: it loads the picture, scales it to the
 * view, copies its pixels into an IntArray and builds a per-pixel fill mask. onDraw and
 * onTouchEvent both dereference the bitmap and origin it creates with !!. A tap maps screen
 * coordinates back to bitmap coordinates, runs a scanline fill over a copy of the mask while
 * writing the color into the pixel array, then pushes the pixels back to the bitmap and records it
 * in undoHistory. Pan offsets, scale and the touch mode live in the companion object, so all
 * instances share them.
 */
package com.dorratro.colorbook.color.painting.number.ui.paint

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.Toast
import com.dorratro.colorbook.color.painting.number.R
import di.AppComponent
import app.paint.coroutine.BasePaintView
import app.paint.coroutine.EntryPointHolder
import app.paint.coroutine.PaintScaleListener
import app.paint.coroutine.Point
import app.paint.coroutine.ScanSegment
import preferences.PreferenceHelper
import ads.AdCache
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Deque

class PaintView(context: Context, attrs: AttributeSet?) : BasePaintView(context, attrs) {
    private val scaleDetector = ScaleGestureDetector(context, PaintScaleListener(this@PaintView))
    var mBitmap: Bitmap? = null
    var originalBitmap: Bitmap? = null
    /**
     * One byte per bitmap pixel, at the same y * width + x index as pixels: 1 marks a pixel a fill
     * may cover, 0 is a boundary where a fill stops.
     */
    private var fillMask: ByteArray? = null
    lateinit var preferenceHelper: PreferenceHelper
    var bitmapHeight: Int = 0
    var bitmapWidth: Int = 0
    /**
     * Nullable but never set to null here; both timing fields are read with !! in onTouchEvent.
     */
    private var lastPressDuration: Long? = 0L
    private var touchDownTime: Long? = 0L
    private var origin: Point? = null
    var pixelCount: Int = 0
    var pixels: IntArray? = null
    private var maskInitialized: Boolean = false
    val redoHistory: MutableList<Bitmap> = mutableListOf()
    val undoHistory: MutableList<Bitmap> = mutableListOf()

    /**
     * touchMode values used by onTouchEvent: 0 idle, 1 pinch, 2 tap-to-fill, 3 pan.
     */
    companion object {
        @JvmField
        var touchMode: Int = 0
        @JvmField
        var lastTouchX: Float = 0.0f
        @JvmField
        var lastTouchY: Float = 0.0f
        @JvmField
        var offsetX: Float = 0.0f
        @JvmField
        var offsetY: Float = 0.0f
        @JvmField
        var scale: Float = 1.0f

        init {
            ArrayList<Any>()
            ArrayList<Any>()
        }
    }

    init {
        // The preference helper is looked up from the app component only while the inherited
        // injected flag is still false.
        if (!injected) {
            injected = true
            preferenceHelper = ((generatedComponent() as EntryPointHolder) as AppComponent)
                .singletonComponent.preferenceHelperProvider.get()
        }
    }

    /**
     * Translating before scaling puts bitmap point p at screen offset + scale * (origin + p).
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.translate(offsetX, offsetY)
        canvas.scale(scale, scale)
        val origin = origin
        canvas.drawBitmap(mBitmap!!, origin!!.x.toFloat(), origin.y.toFloat(), null)
        canvas.restore()
    }

    fun setColorBackground(color: Int) {
        super.invalidate()
    }

    fun setDrawableBackground(resId: Int) {
        super.invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The whole setup runs only while mBitmap is null, so later size changes keep the first
        // bitmap, pixels and mask.
        mBitmap ?: run {
            val options = BitmapFactory.Options().apply {
                inScaled = false
                inMutable = true
            }

            // With saved progress, the painted file is reloaded; otherwise the picture's bundled
            // resource is decoded.
            val selectedBitmap = if (AdCache.hasPaintProgress) {
                BitmapFactory.decodeFile(AdCache.currentPicture!!.filePath, options)
            } else {
                BitmapFactory.decodeResource(resources, AdCache.currentPicture!!.resourceId, options)
            }

            bitmapWidth = w
            bitmapHeight = h
            // The bitmap is stretched to exactly the view size without filtering, so no blended
            // colors appear and pixel tests stay exact.
            mBitmap = Bitmap.createScaledBitmap(selectedBitmap!!, bitmapWidth, bitmapHeight, false)

            // originalBitmap always comes from the bundled resource, so it holds the unpainted
            // picture even when progress was loaded.
            originalBitmap ?: run {
                val original = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(resources, AdCache.currentPicture!!.resourceId, options),
                    bitmapWidth,
                    bitmapHeight,
                    false
                )
                originalBitmap = Bitmap.createBitmap(original)
            }

            // Because bitmapWidth equals w, this is normally 0. With width 1080 and bitmapWidth 1000
            // it would be 40.
            val startX = Math.floor(((width - bitmapWidth) / 2).toDouble()).toInt()
            val startY = Math.floor(((height - bitmapHeight) / 2).toDouble()).toInt()
            origin = Point(startX, startY)

            // The pixels are stored row by row, so pixel (x, y) is at index y * bitmapWidth + x.
            pixelCount = bitmapWidth * bitmapHeight
            pixels = IntArray(pixelCount)
            mBitmap!!.getPixels(pixels!!, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight)

            val canvas = Canvas(mBitmap!!)
            fillMask = ByteArray(pixelCount)

            // Alpha is dropped by rebuilding each color with Color.rgb. So a transparent black
            // 0x80000000 compares equal to black and stays 0 in the mask, while 0xFF101010 becomes
            // 1.
            if (!maskInitialized) {
                for (i in 0 until pixelCount) {
                    val blackColor = Color.rgb(Color.red(Color.BLACK), Color.green(Color.BLACK), Color.blue(Color.BLACK))
                    val pixelColor = pixels!![i]
                    val currentColor = Color.rgb(Color.red(pixelColor), Color.green(pixelColor), Color.blue(pixelColor))

                    if (blackColor != currentColor) {
                        fillMask!![i] = 1
                    }
                }
                maskInitialized = true
            }

            // Marks every pixel whose red byte is 255. For 0xFFFF8040, (0xFFFF8040 shr 16) and
            // 0xFF is 0xFF.
            for (i in 0 until pixelCount) {
                if (((pixels!![i] shr 16) and 0xFF) == 255) {
                    fillMask!![i] = 1
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The scale detector sees every event before the mode handling below.
        scaleDetector.onTouchEvent(event)
        val pointerCount = event.pointerCount

        when (event.actionMasked) {
            // Pinch mode needs the first two pointers more than 10 px apart. For dx 6 and dy 8 the
            // distance is exactly 10, so the mode stays unchanged.
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Khi nhiều ngón chạm vào màn hình
                val dx = event.getX(0) - event.getX(1)
                val dy = event.getY(0) - event.getY(1)
                val distance = Math.sqrt((dx * dx + dy * dy).toDouble()).toFloat()
                if (distance > 10f) {
                    touchMode = 1 // Zoom (Pinch)
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Khi một ngón tay rời khỏi màn hình
                touchMode = 0
            }
            MotionEvent.ACTION_DOWN -> {
                // Khi ngón tay đầu tiên chạm vào màn hình
                lastTouchX = event.x
                lastTouchY = event.y
                touchDownTime = System.currentTimeMillis()

                // lastPressDuration is how long the previous press lasted. A press under 150 ms
                // makes this touch a fill tap. The value starts at 0, so the first touch is a tap.
                // Exactly 150 leaves the mode unchanged.
                if (pointerCount == 1 && lastPressDuration!! < 150L) {
                    touchMode = 2 // Chế độ "tap" chọn màu
                } else if (pointerCount == 1 && lastPressDuration!! > 150L) {
                    touchMode = 3 // Chế độ PAN (di chuyển ảnh)
                }

                if (touchMode == 2) {
                    // Xử lý chế độ "tap" để chọn màu
                    val tappedX = (((lastTouchX - offsetX) - origin!!.x) / scale).toInt()
                    val tappedY = (((lastTouchY - offsetY) - origin!!.y) / scale).toInt()
                    val seedPoint = Point(tappedX, tappedY)

                    // Taps outside the bitmap change nothing, but performClick below still runs.
                    if (tappedX in 0 until mBitmap!!.width && tappedY in 0 until mBitmap!!.height) {
                        if (PaintActivity.enabled) {
                            val replacementColor = AdCache.fillColor
                            val width = mBitmap!!.width
                            val height = mBitmap!!.height
                            val targetMask = fillMask!![tappedY * width + tappedX]

                            // Tapping a boundary pixel (mask 0) fills nothing and adds no undo
                            // entry.
                            if (targetMask != 0.toByte()) {
                                // The fill clears pixels in this copy, not in fillMask. Regions
                                // therefore stay intact, and the same region can be refilled with
                                // another color later.
                                val remaining = fillMask!!.copyOf()
                                val pixels = pixels!!
                                // Scanline fill: each queued segment is a column range on one row.
                                // Runs of still-fillable pixels in it are widened to their full
                                // extent, painted, cleared and used to queue the rows above and
                                // below. Clearing before queueing means each pixel is painted
                                // once, so the loop ends. Only left, right, up and down neighbours
                                // connect, so a diagonal gap in a line holds the fill.
                                val scanlineQueue: Deque<ScanSegment> = ArrayDeque()
                                scanlineQueue.add(ScanSegment(seedPoint))

                                while (scanlineQueue.isNotEmpty()) {
                                    val seg = scanlineQueue.remove()
                                    val offset = width * seg.row
                                    var left = seg.left
                                    val right = seg.right
                                    // Skips pixels at the segment's start that are already filled
                                    // or are boundaries.
                                    while (left <= right && remaining[offset + left] == 0.toByte()) {
                                        left++
                                    }

                                    if (left <= right) {
                                        var l = left
                                        // Widens the run leftward past the segment's start. If
                                        // seg.left is 5 and columns 2 to 4 are fillable, l ends at
                                        // 2.
                                        while (l > 0 && remaining[offset + l - 1] != 0.toByte()) {
                                            l--
                                        }
                                        while (l <= right) {
                                            // Widens the run rightward, even beyond seg.right, up
                                            // to the last column.
                                            while (left < width - 1 && remaining[offset + left + 1] != 0.toByte()) {
                                                left++
                                            }
                                            // The end index is exclusive, hence + 1, so columns l
                                            // through left are cleared and painted.
                                            Arrays.fill(remaining, offset + l, offset + left + 1, 0.toByte())
                                            Arrays.fill(pixels, offset + l, offset + left + 1, replacementColor)

                                            // Neighbour rows are queued with this run's bounds;
                                            // their pixels are checked against remaining only when
                                            // dequeued.
                                            if (seg.row > 0) scanlineQueue.add(ScanSegment(l, left, seg.row - 1))
                                            if (seg.row < height - 1) scanlineQueue.add(ScanSegment(l, left, seg.row + 1))

                                            // Moves past this run to the next fillable column
                                            // inside the segment; the loop ends once l passes
                                            // right.
                                            left++
                                            l = left
                                            while (l <= right && remaining[offset + l] == 0.toByte()) {
                                                l++
                                            }
                                            left = l
                                        }
                                    }
                                }

                                // Cập nhật hình ảnh (bitmap) và vẽ lại
                                mBitmap!!.setPixels(pixels, 0, width, 0, 0, width, height)
                                val pixelHistory = mBitmap!!.let { Bitmap.createBitmap(it) }
                                undoHistory.add(pixelHistory)
                                super.invalidate()
                            }
                        }
                    }
                    // Runs for every tap-mode down event, whether or not a fill happened.
                    super.performClick()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Khi chạm và di chuyển ngón tay
                val newTouchX = event.x
                val newTouchY = event.y

                // Nếu đang ở chế độ PAN (Di chuyển ảnh)
                if (touchMode == 3) {
                    // The image follows the finger by the move's delta. If lastTouchX was 100 and
                    // the finger is now at 130, offsetX grows by 30.
                    offsetX += newTouchX - lastTouchX
                    offsetY += newTouchY - lastTouchY
                    lastTouchX = newTouchX
                    lastTouchY = newTouchY
                    super.invalidate()
                } else if (touchMode == 1) {
                    // Kiểm tra xem có chạm vào ảnh hay không
                    if (newTouchX >= 0f && newTouchX < mBitmap!!.width) {
                        if (newTouchY >= 0f && newTouchY < mBitmap!!.height) {
                            offsetX += newTouchX - lastTouchX
                            offsetY += newTouchY - lastTouchY
                            lastTouchX = newTouchX
                            lastTouchY = newTouchY
                            super.invalidate()
                        }
                    } else {
                        Toast.makeText(context, context.getString(R.string.clicked_outside), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                // Khi chạm kết thúc (nhấc ngón tay lên)
                touchMode = 0 // Reset chế độ chạm
                // Stores this press's length for the next ACTION_DOWN. A 400 ms hold makes the
                // next touch pan rather than fill.
                lastPressDuration = System.currentTimeMillis() - touchDownTime!!
            }
        }

        // Returning true for every event keeps the rest of each gesture coming to this view.
        return true
    }
}
