package com.gartatra.weather.data.bean

/** 选择的天气城市信息存储 */
data class WeatherCity(
    val name: String,
    val cityCode: String? = null,
    var selected: Boolean = false
)
