/*
 * Applies observed values to the weather page. Action 0 replaces the top card adapter's city
 * states and redraws every card. Any other action moves the top pager to a given index.
 */
package com.gartatra.weather.module.weather

import com.gartatra.weather.data.bean.CityWeatherState

class WeatherPageFunction(
    val fragment: WeatherFragment,
    val action: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val states = value as List<CityWeatherState>
                val adapter = fragment.topCardAdapter
                adapter.states.clear()
                adapter.states.addAll(states)
                // The whole list is swapped in place, so the adapter is told that everything
                // changed.
                adapter.notifyDataSetChanged()
            }

            else -> {
                val index = value as Int?
                val currentItem = fragment.binding.vpTopWeather.currentItem
                // The pager moves, without animation, only for a non-null index that differs from
                // the current page and falls inside the loaded states. For example, index 3 with 3
                // states is ignored.
                if (index != null && currentItem != index) {
                    if (index in 0 until fragment.topCardAdapter.states.size) {
                        fragment.binding.vpTopWeather.setCurrentItem(index, false)
                    }
                }
            }
        }
    }
}
