package com.rallavia.mfsshby.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * Three concentric progress rings, outermost first: steps, distance and calories. Each sweep is a
 * share of its goal in 0..1; callers invalidate after setting them.
 */
class StepProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var sweepFirst = 0f
    var sweepSecond = 0f
    var sweepThird = 0f

    private val colors = intArrayOf(Color.rgb(200, 240, 78), Color.rgb(78, 200, 240), Color.rgb(240, 140, 78))
    private val stroke = 10f * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = min(width, height) / 2f - stroke
        listOf(sweepFirst, sweepSecond, sweepThird).forEachIndexed { index, sweep ->
            val r = radius - index * stroke * 1.5f
            if (r <= 0f) return
            oval.set(width / 2f - r, height / 2f - r, width / 2f + r, height / 2f + r)
            // The track is the ring's colour at a quarter strength; the arc starts at the top.
            paint.color = colors[index]
            paint.alpha = 64
            canvas.drawArc(oval, 0f, 360f, false, paint)
            paint.alpha = 255
            canvas.drawArc(oval, -90f, 360f * sweep, false, paint)
        }
    }
}
