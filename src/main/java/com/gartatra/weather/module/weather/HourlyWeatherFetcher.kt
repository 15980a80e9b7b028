/*
 * Fetches the hourly response for a location, returning null if the call throws.
 */
package com.gartatra.weather.module.weather

import com.gartatra.weather.data.bean.QWeatherHourlyResponse

internal suspend fun WeatherViewModel.HourlyWeatherFetcher(locationId: String): QWeatherHourlyResponse? {
    return runCatching { weatherService.getHourlyWeather(locationId) }.getOrNull()
}
