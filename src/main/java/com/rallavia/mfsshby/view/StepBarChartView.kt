/*
 * Draws a bar chart of step records, with one bar and label per bucket. DAY mode buckets by day,
 * MONTH mode by month of the current year, and YEAR mode by each of the last five years. onDraw
 * builds the (label, steps) list for the current mode and scales every bar against the largest
 * value. The tallest non-zero bar is drawn in a highlight colour.
 */
package com.rallavia.mfsshby.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.model.StepRecord
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.max

class StepBarChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Assigning records or mode does not redraw the view. Callers must invalidate after changing
     * them.
     */
    var records: List<StepRecord> = emptyList()

    var mode: Mode = Mode.YEAR

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(155, 155, 155)
        textAlign = Paint.Align.CENTER
        textSize = dpToPx(11f)
    }

    enum class Mode { DAY, MONTH, YEAR }

    private fun dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = dpToPx(14f)
        val right = width - dpToPx(14f)
        val bottom = height - dpToPx(27f)
        val topPadding = dpToPx(8f)
        val calendar = Calendar.getInstance()
        val items: List<Pair<String, Int>> = when (mode) {
            Mode.DAY -> (6 downTo 0).map { offset ->
                calendar.add(Calendar.DAY_OF_YEAR, if (offset == 6) 0 else -1)
                // A record matches only when its day equals this midnight timestamp exactly. Days
                // with no record show 0, and if several records share a day the first one wins.
                val dayStart = Calendar.getInstance().apply {
                    timeInMillis = calendar.timeInMillis
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis
                // Labels have the form month.day, such as "3.7".
                val label = SimpleDateFormat("M.d", Locale.CHINA).format(calendar.time)
                label to (records.firstOrNull { it.day == dayStart }?.steps ?: 0)
            }.reversed()

            Mode.MONTH -> {
                // Calendar.MONTH is zero-based, hence the +1. Only records from the current year
                // are summed into the twelve buckets.
                val year = calendar.get(Calendar.YEAR)
                (1..12).map { month ->
                    month.toString() to records
                        .filter {
                            Calendar.getInstance().apply { timeInMillis = it.day }
                                .let { cal -> cal.get(Calendar.YEAR) == year && cal.get(Calendar.MONTH) + 1 == month }
                        }
                        .sumOf { it.steps }
                }
            }

            // Covers the current year and the four before it, oldest first. When the current year
            // is Y, the labels run from Y−4 to Y.
            Mode.YEAR -> {
                val year = calendar.get(Calendar.YEAR)
                (4 downTo 0).map { offset ->
                    val bucketYear = year - offset
                    bucketYear.toString() to records.filter {
                        Calendar.getInstance().apply { timeInMillis = it.day }.get(Calendar.YEAR) == bucketYear
                    }.sumOf { it.steps }
                }
            }
        }

        if (items.isEmpty()) return
        // A floor of 1 prevents division by zero when every bucket is 0. In that case every bar
        // has zero height.
        val max = max(1, items.maxOf { it.second })
        val itemWidth = (right - left) / items.size
        // Each bar takes 56% of its slot but is never narrower than 8dp.
        val barWidth = (itemWidth * 0.56f).coerceAtLeast(dpToPx(8f))
        items.forEachIndexed { index, item ->
            val centerX = left + index * itemWidth + itemWidth / 2f
            // Height is proportional to the bucket's share of the maximum. With 100px available, a
            // maximum of 8000 and a bucket of 4000, the bar is 50px tall. This local value shadows
            // the view's height, so the label line uses this.height.
            val height = (bottom - topPadding - dpToPx(8f)) * item.second / max
            // Every bucket that ties for the maximum is highlighted, but an all-zero chart
            // highlights nothing.
            barPaint.color = if (item.second == max && item.second > 0) {
                Color.rgb(200, 240, 78)
            } else {
                Color.rgb(62, 64, 61)
            }
            canvas.drawRoundRect(
                centerX - barWidth / 2f,
                bottom - height,
                centerX + barWidth / 2f,
                bottom,
                dpToPx(4f),
                dpToPx(4f),
                barPaint
            )
            if (items.size <= 12 || index == 0 || index == items.lastIndex || item.first.length > 0) {
                // Labels are centred under their bars, 8dp above the view's bottom edge.
                canvas.drawText(item.first, centerX, this.height - dpToPx(8f), labelPaint)
            }
        }
    }
}
