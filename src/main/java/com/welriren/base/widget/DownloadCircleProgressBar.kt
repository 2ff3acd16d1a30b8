/*
 * Draws a full light-grey ring and, over it, a coloured arc that starts at the top and grows
 * clockwise with progress. Setting progress clamps it and redraws.
 */
package com.welriren.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** Draws [progress] (0–100) as an arc over a grey ring. */
class DownloadCircleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    var progress = 0
        set(value) {
            // Values outside 0..100 are clamped; for example, 150 becomes 100 and -5 becomes 0.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * resources.displayMetrics.density
    }
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insetting by half the stroke keeps the whole stroke inside the view bounds.
        val inset = paint.strokeWidth / 2
        rect.set(inset, inset, width - inset, height - inset)
        paint.color = Color.LTGRAY
        canvas.drawArc(rect, 0f, 360f, false, paint)
        paint.color = Color.parseColor("#2F7CF6")
        // -90° is the top, and each percent is 3.6°, so 25 sweeps 90° to the right side.
        canvas.drawArc(rect, -90f, progress * 3.6f, false, paint)
    }
}
