/*
 * Holds the current, hourly, daily and indices weather responses together. Each is nullable, so
 * any one part can be missing while the others are present.
 */
package com.gartatra.weather.module.weather

import com.gartatra.weather.data.bean.QWeatherDailyResponse
import com.gartatra.weather.data.bean.QWeatherHourlyResponse
import com.gartatra.weather.data.bean.QWeatherIndicesResponse
import com.gartatra.weather.data.bean.QWeatherNowResponse

data class WeatherResult(
    val now: QWeatherNowResponse?,
    val hourly: QWeatherHourlyResponse?,
    val daily: QWeatherDailyResponse?,
    val indices: QWeatherIndicesResponse?,
)
