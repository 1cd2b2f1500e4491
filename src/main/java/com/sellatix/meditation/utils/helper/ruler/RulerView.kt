/*
 * offset is how many pixels of ruler have slid past the centre line. Value v sits at (v - 1) *
 * spacing, so offset 0 shows 1 and the starting offset 4 * spacing shows 5. A drag changes offset
 * and rounds it to the nearest value, calling the listener only when that value changes. On
 * release, offset snaps to that value's tick.
 */
package com.sellatix.meditation.utils.helper.ruler

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * A horizontal ruler of whole minutes, 1 to 120, dragged sideways. The value under the centre
 * line is reported to the listener each time it changes; it starts at 5.
 */
class RulerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val minValue = 1
    private val maxValue = 120
    private val density = resources.displayMetrics.density
    /**
     * Ticks are 12 dp apart; at density 2 that is 24 px, so the whole ruler spans 119 * 24 = 2856
     * px.
     */
    private val spacing = 12 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = density
        textSize = 12 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }
    private var listener: OnRulerValueChangeListener? = null
    private var offset = (5 - minValue) * spacing
    private var lastX = 0f

    var value = 5
        private set

    fun setOnRulerValueChangeListener(listener: OnRulerValueChangeListener) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the parent's spec. Height asks for 64 dp, but resolveSize gives way to an
        // exact spec or a smaller at-most spec.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((64 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centre = width / 2f
        paint.color = Color.GRAY
        for (v in minValue..maxValue) {
            val x = centre + (v - minValue) * spacing - offset
            // Ticks more than one spacing beyond either edge are skipped.
            if (x < -spacing || x > width + spacing) continue
            // Every fifth value gets a longer tick and its number.
            val long = v % 5 == 0
            canvas.drawLine(x, 0f, x, height * if (long) 0.5f else 0.3f, paint)
            if (long) canvas.drawText(v.toString(), x, height * 0.85f, paint)
        }
        paint.color = Color.BLACK
        canvas.drawLine(centre, 0f, centre, height * 0.6f, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                // Stops a scrolling parent from taking over the horizontal drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // A finger moving left makes event.x smaller, which gives a positive dx and raises
                // both offset and the value.
                scrollBy(lastX - event.x)
                lastX = event.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Snaps to the tick; e.g. offset 3.4 * spacing rounds to value 4, so offset is
                // reset to exactly 3 * spacing.
                offset = (value - minValue) * spacing
                invalidate()
            }
        }
        return true
    }

    private fun scrollBy(dx: Float) {
        // Clamping to 0..119 * spacing keeps the value between 1 and 120.
        offset = (offset + dx).coerceIn(0f, (maxValue - minValue) * spacing)
        // e.g. offset 2.6 * spacing rounds to 3, giving value 4.
        val newValue = minValue + (offset / spacing).roundToInt()
        if (newValue != value) {
            value = newValue
            // The display string is only the number, with no unit.
            listener?.onRulerValueChanged(value, value.toString())
        }
        invalidate()
    }
}
