package com.gartatra.weather.data.bean

/**
 * All fields are non-null strings, numbers included, so every value must be supplied.
 */
data class Weather(
    val weather: String, // 天气
    val temperature: String, // 实时气温
    val temp: String, // 实时气温
    val wind_direction: String, // 风向（组合）
    val wind_scale: String, // 风力级别
    val humidity: String, // 空气湿度
    val air: String, // 空气指数
    val air_level: String, // 空气等级
    val air_level_name: String, // 空气质量
    val expectedStatus: String, // 预警数
)
