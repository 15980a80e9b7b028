package com.gartatra.weather.module.weather

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View
import java.util.Calendar
import kotlin.math.cos
import kotlin.math.sin

class SunArcView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#3B3528")
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }

    private val progressPaint = Paint(arcPaint).apply {
        color = Color.parseColor("#FFB52E")
    }

    private val sunPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFB52E")
        style = Paint.Style.FILL
    }

    /**
     * Minutes since midnight, so 360 is 06:00 and 1080 is 18:00.
     */
    var sunriseMinute = 6 * 60
    var sunsetMinute = 18 * 60

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val left = paddingLeft + 10f
        val right = width - paddingRight - 10f
        val top = paddingTop + 10f
        val bottom = height - paddingBottom - 8f

        // Skips drawing when the padding leaves no room.
        if (right <= left || bottom <= top) return

        val middleX = (left + right) / 2f

        // Two cubics meet at the apex (middleX, top). Control points 45px either side give a
        // horizontal tangent there, so the peak stays smooth.
        val arc = Path().apply {
            moveTo(left, bottom)
            cubicTo(
                left + (right - left) * 0.22f, bottom,
                middleX - 45f, top,
                middleX, top
            )
            cubicTo(
                middleX + 45f, top,
                right - (right - left) * 0.22f, bottom,
                right, bottom
            )
        }

        canvas.drawPath(arc, arcPaint)

        val now = Calendar.getInstance()
        val currentMinute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
        // At 12:00 this gives (720 − 360) / (1080 − 360) = 0.5, the middle of the arc. The value
        // is clamped to 0 before sunrise and 1 after sunset, and the divisor is at least 1 so it
        // is never zero.
        val progress = (currentMinute - sunriseMinute)
            .toFloat()
            .div((sunsetMinute - sunriseMinute).coerceAtLeast(1))
            .coerceIn(0f, 1f)

        val measure = PathMeasure(arc, false)
        val progressPath = Path()
        // The split is by arc length, so the sun's position follows distance along the curve
        // rather than x.
        measure.getSegment(0f, measure.length * progress, progressPath, true)
        canvas.drawPath(progressPath, progressPaint)

        val point = FloatArray(2)
        measure.getPosTan(measure.length * progress, point, null)

        val sunRadius = 7f
        canvas.drawCircle(point[0], point[1], sunRadius, sunPaint)

        val rayPaint = Paint(progressPaint).apply { strokeWidth = 2f }
        // Eight rays 45° apart, running from 10 to 13px out, clear of the 7px sun.
        repeat(8) { index ->
            val angle = Math.PI * index / 4
            val innerRadius = 10f
            val outerRadius = 13f
            canvas.drawLine(
                point[0] + (innerRadius * cos(angle)).toFloat(),
                point[1] + (innerRadius * sin(angle)).toFloat(),
                point[0] + (outerRadius * cos(angle)).toFloat(),
                point[1] + (outerRadius * sin(angle)).toFloat(),
                rayPaint
            )
        }
    }

    companion object {
        // 将 "HH:mm" 形式的时间转换为当天的分钟数
        @JvmStatic
        fun parseTime(value: String?): Int? {
            val parts = value?.split(':') ?: return null
            if (parts.size < 2) return null
            val hour = parts[0].toIntOrNull() ?: return null
            val minute = parts[1].take(2).toIntOrNull() ?: return null
            return hour * 60 + minute
        }
    }
}
