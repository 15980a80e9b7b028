package com.gartatra.weather.data.bean

/** 和风天气逐小时预报中的一小时 */
data class QWeatherHourly(
    val fxTime: String = "",
    val temp: String = "",
    val icon: String = "",
    val text: String = ""
)
