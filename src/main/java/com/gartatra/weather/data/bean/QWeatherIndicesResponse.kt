package com.gartatra.weather.data.bean

/** 和风天气提供的生活指数返回包装 */
data class QWeatherIndicesResponse(
    val code: String,
    val daily: List<QWeatherIndex>?
)
