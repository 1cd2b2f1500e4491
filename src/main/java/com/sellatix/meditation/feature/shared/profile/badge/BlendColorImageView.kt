/*
 * An image view that tints its drawn content by painting overlayColor over the whole view with
 * BlendMode.COLOR. This keeps the image's luminosity and takes hue and saturation from the
 * overlay.
 */
package com.sellatix.meditation.feature.shared.profile.badge

import android.content.Context
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class BlendColorImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * Assigning a new value does not redraw the view by itself; the new colour appears after the
     * next invalidate.
     */
    var overlayColor: Int = Color.TRANSPARENT

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val paint = Paint().apply {
            color = overlayColor
            // BlendMode on Paint requires API level 29 or higher.
            blendMode = BlendMode.COLOR
        }
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
