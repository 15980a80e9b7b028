/*
 * Wraps a status code, a message and a nullable list of daily forecasts.
 */
package com.gartatra.weather.data.bean

data class DayWeatherResp(val code: Int, val msg: String, val data: List<DayWeather>?)
