/*
 * Loads one location's four weather parts concurrently into a WeatherResult.
 */
package com.gartatra.weather.module.weather

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun WeatherViewModel.WeatherBundleLoader(locationId: String): WeatherResult {
    // coroutineScope returns only after all four finish, and the now, hourly and indices fetchers
    // turn failures into null fields rather than cancelling their siblings.
    return coroutineScope {
        val now = async { NowWeatherFetcher(locationId) }
        val hour = async { HourlyWeatherFetcher(locationId) }
        val day = async { FetchDailyWeatherLambda(locationId) }
        val indices = async { IndicesWeatherFetcher(locationId) }
        WeatherResult(
            now = now.await(),
            hourly = hour.await(),
            daily = day.await(),
            indices = indices.await()
        )
    }
}
