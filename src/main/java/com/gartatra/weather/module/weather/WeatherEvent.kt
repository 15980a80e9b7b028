package com.gartatra.weather.module.weather

/** What a city card asks of the weather page. */
enum class WeatherEvent {
    /** The city name was tapped: open city management. */
    EVENT_SWITCH_CITY,

    /** The temperature was tapped: show today's temperature trend. */
    EVENT_SHOW_TODAY_TEMP_TREND,
}
