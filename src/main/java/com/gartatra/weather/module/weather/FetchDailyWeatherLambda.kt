/*
 * Fetches daily weather for a location id and turns any thrown failure into a null result.
 */
package com.gartatra.weather.module.weather

import com.gartatra.weather.data.bean.QWeatherDailyResponse

suspend fun WeatherViewModel.FetchDailyWeatherLambda(locationId: String): QWeatherDailyResponse? {
    return runCatching { weatherService.getDailyWeather(locationId) }.getOrNull()
}
