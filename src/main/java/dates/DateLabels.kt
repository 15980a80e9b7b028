package dates

import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** Labels of forecast days. */
object DateLabels {
    private val weekdays = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")

    /** "今天" or "明天" for a "yyyy-MM-dd" date that is today or tomorrow, else its weekday. */
    fun dayLabel(date: String): String {
        val day = LocalDate.parse(date)
        return when (ChronoUnit.DAYS.between(LocalDate.now(), day)) {
            0L -> "今天"
            1L -> "明天"
            else -> weekdays[day.dayOfWeek.value - 1]
        }
    }
}
