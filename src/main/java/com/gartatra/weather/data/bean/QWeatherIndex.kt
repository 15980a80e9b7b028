package com.gartatra.weather.data.bean

/** 和风天气的一项生活指数；type 为指数类型，category 为级别说明，text 为建议 */
data class QWeatherIndex(
    val date: String = "",
    val type: String = "",
    val name: String = "",
    val level: String = "",
    val category: String = "",
    val text: String = ""
)
