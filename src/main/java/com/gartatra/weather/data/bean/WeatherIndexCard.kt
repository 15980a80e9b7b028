/*
 * Holds one index card's texts and its two int resource values; summary and detail return level
 * and advice on each read.
 */
package com.gartatra.weather.data.bean

/** 天气卡片中的一张指数卡；iconRes 与 colorRes 为颜色值 */
data class WeatherIndexCard(
    val title: String,
    val subtitle: String,
    val level: String,
    val advice: String,
    val iconRes: Int,
    val colorRes: Int
) {
    val summary: String get() = level
    val detail: String get() = advice
}
