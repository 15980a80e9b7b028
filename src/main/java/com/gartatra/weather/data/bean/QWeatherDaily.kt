package com.gartatra.weather.data.bean

/** 和风天气逐天预报中的一天 */
data class QWeatherDaily(
    val fxDate: String = "",
    val sunrise: String = "",
    val sunset: String = "",
    val moonPhase: String = "",
    val tempMax: String = "",
    val tempMin: String = "",
    val iconDay: String = "",
    val textDay: String = "",
    val iconNight: String = "",
    val textNight: String = "",
    val windDirDay: String = "",
    val windScaleDay: String = ""
)
