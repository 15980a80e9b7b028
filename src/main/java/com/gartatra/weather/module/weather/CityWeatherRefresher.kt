/*
 * Refreshes weather for every saved city. Each city's data is loaded in parallel on the IO
 * dispatcher through the view model, then each response is turned into that city's UI state in
 * list order. The shared mutable states list is updated in place, and after each city a snapshot
 * is pushed to citiesLiveData and the selected city's state is republished. When all cities are
 * done, loading is cleared, and a failure toast appears only if no city returned any usable part.
 */
package com.gartatra.weather.module.weather

import com.gartatra.weather.data.bean.CityWeatherState
import com.gartatra.weather.data.bean.HourlyWeatherItem
import com.gartatra.weather.data.bean.WeatherIndexCard
import util.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class CityWeatherRefresher(
    private val states: MutableList<CityWeatherState>,
    private val model: WeatherViewModel,
) {
    /**
     * Must be called on the main thread because it assigns LiveData values directly; only the
     * loader calls are moved to Dispatchers.IO.
     */
    suspend fun refreshAllCities(scope: CoroutineScope) {
        // All loads start together, but awaiting in list order means results are applied by city
        // position rather than by completion time.
        val jobs = states.mapIndexed { index, state ->
            scope.async(Dispatchers.IO) { model.CityWeatherLoader(state, index) }
        }
        var hasUpdate = false
        jobs.forEach { deferred ->
            val (index, payload) = deferred.await()
            // A response part counts only when its code is "200"; otherwise it becomes null or an
            // empty list, and daily keeps at most five days.
            val now = payload.now
                ?.takeIf { it.code == "200" }
                ?.now
            val hourly = payload.hourly
                ?.takeIf { it.code == "200" }
                ?.hourly.orEmpty()
            val daily = payload.daily
                ?.takeIf { it.code == "200" }
                ?.daily.orEmpty()
                .take(5)
            val indices = payload.indices
                ?.takeIf { it.code == "200" }
                ?.daily.orEmpty()
            // One usable part from any single city is enough to suppress the failure toast at the
            // end.
            if (now != null || hourly.isNotEmpty() || daily.isNotEmpty() || indices.isNotEmpty()) {
                hasUpdate = true
            }
            val hourlyUi = mutableListOf<HourlyWeatherItem>()
            now?.let {
                hourlyUi += HourlyWeatherItem("现在", it.temp, it.text, true)
            }
            // The "现在" entry takes one slot, so the strip holds at most five items whether or not
            // current weather arrived.
            hourly.take(if (now == null) 5 else 4).forEach {
                // For an fxTime such as "...T13:00+08:00", the kept label is "13:00".
                hourlyUi += HourlyWeatherItem(
                    // Keep the "HH:mm" part of the forecast time, or the raw value if it has no such part
                    it.fxTime.substringAfter('T').take(5).takeIf { time -> time.length == 5 } ?: it.fxTime,
                    it.temp,
                    it.text,
                )
            }
            // If several indices share a type, the last one wins.
            val indexMap = indices.associateBy { it.type }

            val today = daily.firstOrNull()
            // Cards keep this fixed order; the first four look up index types "3", "1", "5" and
            // "2" through the view model, while wind and moon fall back to "--" when now or today
            // is missing.
            val indexCards = listOf(
                model.buildIndexCard(
                    indexMap,
                    "3",
                    "衣",
                    "穿衣建议",
                    -47771,
                    -12966352,
                ),
                model.buildIndexCard(
                    indexMap,
                    "1",
                    "跑",
                    "运动建议",
                    -15150723,
                    -15189715,
                ),
                model.buildIndexCard(
                    indexMap,
                    "5",
                    "UV",
                    "紫外线",
                    -19413,
                    -12963808,
                ),
                model.buildIndexCard(
                    indexMap,
                    "2",
                    "车",
                    "洗车建议",
                    -15155222,
                    -15255998,
                ),
                WeatherIndexCard(
                    "风",
                    "风力",
                    now?.let { "${it.windDir} ${it.windScale}级" } ?: "--",
                    now?.let { "${it.windSpeed} km/h" } ?: "暂无风力数据",
                    -14169663,
                    -15189958,
                ),
                WeatherIndexCard(
                    "月",
                    "月相",
                    today?.moonPhase ?: "--",
                    today?.sunset?.let { "${it}日落" } ?: "暂无月相数据",
                    -6519553,
                    -13817531,
                ),
            )

            // The copy replaces this city's entry in the shared list and clears its loading flag.
            states[index] = states[index].copy(
                nowWeather = now,
                todayForecast = today,
                hourlyWeather = hourlyUi,
                dailyWeather = daily,
                indexCards = indexCards,
                isLoading = false,
            )
            // A fresh list copy is published, so observers receive a new object on each city
            // update.
            model.citiesLiveData.value = states.toList()

            // A null selection counts as the first city.
            if (index == model.selectedIndexLiveData.value ?: 0) {
                model.publishState(states[index])
            }
        }
        model.loadingLiveData.value = false
        if (!hasUpdate) {
            ToastHelper.show(
                model.appContext,
                "天气数据加载失败，请稍后重试",
            )
        }
    }
}
