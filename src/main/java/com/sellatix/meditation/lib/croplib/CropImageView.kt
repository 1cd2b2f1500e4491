package com.sellatix.meditation.lib.croplib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.max
import kotlin.math.min

/**
 * The image of the avatar crop screen (layout cropimage). It shades what lies outside a square
 * frame as large as the picture's short side; dragging moves the frame along the long side, and
 * croppedImage is the part of the picture inside the frame.
 */
class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /** How far the frame lies from the picture's centre, in picture pixels. */
    private var offset = 0f
    private var lastX = 0f
    private var lastY = 0f
    private val shade = Paint().apply { color = 0x99000000.toInt() }

    private val bitmap: Bitmap? get() = (drawable as? BitmapDrawable)?.bitmap

    val croppedImage: Bitmap?
        get() = bitmap?.let { b -> frame(b).let { Bitmap.createBitmap(b, it.left, it.top, it.width(), it.height()) } }

    private fun frame(b: Bitmap): Rect {
        val side = min(b.width, b.height)
        val shift = (max(b.width, b.height) - side) / 2
        val o = offset.toInt().coerceIn(-shift, shift)
        val left = (b.width - side) / 2 + if (b.width > b.height) o else 0
        val top = (b.height - side) / 2 + if (b.height > b.width) o else 0
        return Rect(left, top, left + side, top + side)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val b = bitmap ?: return false
        if (event.action == MotionEvent.ACTION_MOVE) {
            val scale = FloatArray(9).also { imageMatrix.getValues(it) }[0].takeIf { it > 0f } ?: 1f
            val moved = if (b.width > b.height) event.x - lastX else event.y - lastY
            val shift = (max(b.width, b.height) - min(b.width, b.height)) / 2f
            offset = (offset + moved / scale).coerceIn(-shift, shift)
            invalidate()
        }
        lastX = event.x
        lastY = event.y
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val b = bitmap ?: return
        val r = RectF(frame(b))
        imageMatrix.mapRect(r)
        r.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        canvas.save()
        canvas.clipOutRect(r)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), shade)
        canvas.restore()
    }
}
