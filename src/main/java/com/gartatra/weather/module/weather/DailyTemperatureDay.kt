package com.gartatra.weather.module.weather

import com.gartatra.weather.data.bean.QWeatherDaily

/** A forecast day with its temperature range, as the weather view model publishes today's. */
typealias DailyTemperatureDay = QWeatherDaily
