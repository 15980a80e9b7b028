package com.rallavia.mfsshby.view

import android.app.Application
import android.graphics.Canvas
import android.graphics.Paint
import app.model.StepRecord
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StepBarChartViewTest {
    private fun day(daysAgo: Int = 0, year: Int? = null, month: Int = 0, date: Int = 1) = Calendar.getInstance().apply {
        if (year == null) add(Calendar.DAY_OF_YEAR, -daysAgo) else set(year, month, date)
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** Draws the chart and reads back each label with its bar's height as a share of the tallest, in thousandths. */
    private fun buckets(mode: StepBarChartView.Mode, vararg records: Pair<Long, Int>): List<Pair<String, Int>> {
        val view = StepBarChartView(RuntimeEnvironment.getApplication())
        view.records = records.map { StepRecord(it.first, it.second, null, 0) }
        view.mode = mode
        view.layout(0, 0, 700, 300)
        val labels = mutableListOf<String>()
        val heights = mutableListOf<Float>()
        view.draw(object : Canvas() {
            override fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, rx: Float, ry: Float, paint: Paint) {
                heights += bottom - top
            }

            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                labels += text
            }
        })
        val tallest = heights.maxOrNull()!!.coerceAtLeast(1f)
        return labels.zip(heights.map { (it / tallest * 1000).roundToInt() })
    }

    @Test
    fun dayBucketsAreTheLastSevenDaysOldestFirst() {
        val labels = (6 downTo 0).map { SimpleDateFormat("M.d", Locale.CHINA).format(day(it)) }
        assertEquals(
            labels.zip(listOf(333, 0, 0, 0, 0, 667, 1000)),
            buckets(StepBarChartView.Mode.DAY, day(0) to 300, day(1) to 200, day(6) to 100, day(7) to 900)
        )
    }

    @Test
    fun monthBucketsSumThisYearAndYearBucketsTheLastFiveYears() {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val records = arrayOf(
            day(year = year, month = 0, date = 15) to 500, day(year = year, month = 2, date = 2) to 300,
            day(year = year, month = 2, date = 20) to 200, day(year = year - 1, month = 0, date = 15) to 700,
            day(year = year - 5, month = 5) to 900
        )
        assertEquals(
            (1..12).map { it.toString() }.zip(listOf(1000, 0, 1000, 0, 0, 0, 0, 0, 0, 0, 0, 0)),
            buckets(StepBarChartView.Mode.MONTH, *records)
        )
        assertEquals(
            (4 downTo 0).map { (year - it).toString() }.zip(listOf(0, 0, 0, 700, 1000)),
            buckets(StepBarChartView.Mode.YEAR, *records)
        )
    }
}
