/*
 * Holds one day's forecast fields as strings, with high and low temperatures and wind kept
 * separate.
 */
package com.gartatra.weather.data.bean

data class DayWeather(
    val date: String,
    val weather: String,
    val high_temperature: String,
    val low_temperature: String,
    val wind_direction: String,
    val wind_scale: String
)
