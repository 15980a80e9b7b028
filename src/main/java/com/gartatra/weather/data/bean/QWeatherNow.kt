package com.gartatra.weather.data.bean

/** 和风天气提供的当前天气详细数据 */
data class QWeatherNow(
    val temp: String,
    val feelsLike: String,
    val icon: String,
    val text: String,
    val windDir: String,
    val windScale: String,
    val windSpeed: String,
    val humidity: String,
    val pressure: String,
    val vis: String
)
