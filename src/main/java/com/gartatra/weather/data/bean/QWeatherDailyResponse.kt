package com.gartatra.weather.data.bean

/** 和风天气逐天预报返回包装 */
data class QWeatherDailyResponse(
    val code: String,
    val daily: List<QWeatherDaily>?
)
