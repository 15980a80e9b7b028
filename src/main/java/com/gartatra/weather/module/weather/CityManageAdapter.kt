/*
 * Rows of city management: BaseAdapter over WeatherCity, each row inflated from item_weather_city.
 */
package com.gartatra.weather.module.weather

import com.gartatra.weather.R
import com.gartatra.weather.data.bean.WeatherCity
import com.hftn.base.base.BaseAdapter

/** The rows of city management. */
class CityManageAdapter : BaseAdapter<WeatherCity>() {
    override fun getLayoutId() = R.layout.item_weather_city
}
