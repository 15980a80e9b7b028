package com.gartatra.weather.data.bean

/** 和风天气接口数据 */
data class QWeatherNowResponse(
    val code: String,
    val now: QWeatherNow?
)
