/*
 * Fetches the now-weather response for a location, returning null if the call throws.
 */
package com.gartatra.weather.module.weather

import com.gartatra.weather.data.bean.QWeatherNowResponse

internal suspend fun WeatherViewModel.NowWeatherFetcher(locationId: String): QWeatherNowResponse? {
    return runCatching { weatherService.getNowWeather(locationId) }.getOrNull()
}
