package com.gartatra.weather.data.bean

/**
 * 逐小时天气条目的数据模型。
 */
data class HourlyWeatherItem(
    val label: String,
    val temp: String,
    val weather: String,
    val selected: Boolean = false
)
