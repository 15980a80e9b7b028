package com.gartatra.weather.data.bean

/**
 * 城市天气状态快照。
 */
data class CityWeatherState(
    val city: WeatherCity,
    val nowWeather: QWeatherNow? = null,
    val todayForecast: QWeatherDaily? = null,
    val hourlyWeather: List<HourlyWeatherItem> = emptyList(),
    val dailyWeather: List<QWeatherDaily> = emptyList(),
    val indexCards: List<WeatherIndexCard> = emptyList(),
    val isLoading: Boolean = false
)
