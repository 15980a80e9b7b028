/*
 * Draws a horizontal 0–100 gauge as a rounded bar split into four coloured zones. A vertical
 * pointer marks magneticValue, and value labels run underneath. Setting magneticValue clamps it
 * and triggers a redraw. onDraw rebuilds the bar rectangle and clip path from the current width
 * each time. It draws the zones inside the clip, then draws the pointer and labels unclipped.
 */
package com.rallavia.mfsshby.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.rallavia.mfsshby.R
import kotlin.math.roundToInt

class MagneticGaugeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val zonePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val pointerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white)

        strokeWidth = 4f * density
        strokeCap = Paint.Cap.SQUARE
        // The soft white glow around the pointer comes from this shadow layer. That is why the
        // view switches to a software layer in init.
        setShadowLayer(4f * density, 0f, 0f, 0x99FFFFFF.toInt())
    }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.magnetic_text_secondary)
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            12f,
            resources.displayMetrics
        )
    }

    private val barRect = RectF()
    private val clipPath = Path()
    /**
     * These label values are the zone boundaries used in onDraw.
     */
    private val scaleValues = intArrayOf(0, 25, 50, 65, 100)

    var magneticValue = 0f
        set(value) {
            field = value.coerceIn(0f, 100f)
            invalidate()
        }

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * 66dp covers the 4dp top margin, the 36dp bar and the label row below it.
     */
    override fun getSuggestedMinimumHeight(): Int = (66f * density).roundToInt()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val top = 4f * density
        val chartHeight = 36f * density
        barRect.set(0f, top, width.toFloat(), top + chartHeight)
        clipPath.reset()
        val radius = chartHeight / 2f
        // The zones are plain rectangles. Clipping to this rounded path gives the first and last
        // zones semicircular ends.
        clipPath.addRoundRect(barRect, radius, radius, Path.Direction.CW)

        canvas.save()
        canvas.clipPath(clipPath)
        drawZone(canvas, 0f, 25f, R.color.magnetic_low)
        drawZone(canvas, 25f, 50f, R.color.magnetic_safe)
        drawZone(canvas, 50f, 65f, R.color.magnetic_normal)
        drawZone(canvas, 65f, 100f, R.color.magnetic_high)
        canvas.restore()

        val x = width * magneticValue / 100f
        // The pointer is kept half a stroke width from each edge so the full stroke stays visible.
        // With a 4dp stroke, a value of 0 draws at 2dp rather than at 0.
        val safeX = x.coerceIn(pointerPaint.strokeWidth / 2f, width - pointerPaint.strokeWidth / 2f)
        canvas.drawLine(safeX, 0f, safeX, barRect.bottom + density * 2f, pointerPaint)

        val labelY = height - density * 2f
        scaleValues.forEachIndexed { index, value ->
            val text = value.toString()
            val textWidth = labelPaint.measureText(text)
            // The first label is left-aligned and the last is right-aligned so neither is cut off.
            // The others are centred on their value. On a 400px view, "50" is centred at 200px.
            val textX = when (index) {
                0 -> 0f
                scaleValues.lastIndex -> width - textWidth
                else -> width.toFloat() * value / 100f - textWidth / 2f
            }
            canvas.drawText(text, textX, labelY, labelPaint)
        }
    }

    private fun drawZone(canvas: Canvas, startPercent: Float, endPercent: Float, colorRes: Int) {
        zonePaint.color = ContextCompat.getColor(context, colorRes)
        canvas.drawRect(
            width * startPercent / 100f,
            barRect.top,
            width * endPercent / 100f,
            barRect.bottom,
            zonePaint
        )
    }
}
