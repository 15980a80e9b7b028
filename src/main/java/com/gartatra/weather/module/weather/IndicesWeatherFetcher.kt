/*
 * Fetches indices for a location with a fixed argument string, returning null if the call throws.
 */
package com.gartatra.weather.module.weather

import com.gartatra.weather.data.bean.QWeatherIndicesResponse

internal suspend fun WeatherViewModel.IndicesWeatherFetcher(locationId: String): QWeatherIndicesResponse? {
    return runCatching { weatherService.getIndices(locationId, "1,2,3,5") }.getOrNull()
}
