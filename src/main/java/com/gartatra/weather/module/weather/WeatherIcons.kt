/*
 * Maps each weather text to its drawable; lookups go through AppUtils.setWeatherIcon.
 */
package com.gartatra.weather.module.weather

import com.gartatra.weather.R

/** The icon of each weather text; AppUtils.setWeatherIcon shows w_qing for a text not listed. */
object WeatherIcons {
    /**
     * Keys must match the text exactly. Several share a drawable: 大雨 and 暴雨 both use w_dayu, and
     * all three snow texts use w_xue.
     */
    val iconMap: Map<String, Int> = mapOf(
        "晴" to R.drawable.w_qing,
        "多云" to R.drawable.w_duoyun,
        "少云" to R.drawable.w_duoyun,
        "晴间多云" to R.drawable.w_duoyun,
        "阴" to R.drawable.w_yin,
        "阵雨" to R.drawable.w_zhenyu,
        "雷阵雨" to R.drawable.w_leizhenyu,
        "小雨" to R.drawable.w_xiaoyu,
        "中雨" to R.drawable.w_zhongyu,
        "大雨" to R.drawable.w_dayu,
        "暴雨" to R.drawable.w_dayu,
        "雨夹雪" to R.drawable.w_yujiaxue,
        "小雪" to R.drawable.w_xue,
        "中雪" to R.drawable.w_xue,
        "大雪" to R.drawable.w_xue,
        "雾" to R.drawable.w_wu,
        "霾" to R.drawable.w_mai,
    )
}
