package com.gartatra.weather.data.bean

/** 和风天气逐小时预报返回包装 */
data class QWeatherHourlyResponse(
    val code: String,
    val hourly: List<QWeatherHourly>?
)
