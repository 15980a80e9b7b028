/*
 * Loads a city's weather bundle and pairs it with the caller's index.
 */
package com.gartatra.weather.module.weather

import com.gartatra.weather.data.bean.CityWeatherState
import initializer.ActivityInitializer

internal suspend fun WeatherViewModel.CityWeatherLoader(state: CityWeatherState, index: Int): Pair<Int, WeatherResult> {
    // A null or blank code falls back to ActivityInitializer's city code.
    val code = state.city.cityCode.orEmpty().ifBlank {
        ActivityInitializer.getCity(appContext).cityCode.orEmpty()
    }
    return index to WeatherBundleLoader(code)
}
