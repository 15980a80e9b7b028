package com.gartatra.weather.module.weather

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.gartatra.weather.data.bean.WeatherCity
import json.GsonHolder
import prefs.EncryptedPreferences
import toast.showLong

class CityManageViewModel(val app: Application) : AndroidViewModel(app) {
    val cities = MutableLiveData<List<WeatherCity>>()

    /**
     * A duplicate cityCode is rejected with a toast. The return leaves addCity, so nothing is
     * updated or saved.
     */
    fun addCity(name: String, cityCode: String) {
        (cities.value ?: emptyList()).toMutableList()
            .apply {
                if (any { it.cityCode == cityCode }) {
                    app.showLong("城市已添加")
                    return
                }
                add(WeatherCity(name = name, cityCode = cityCode))
            }
            .let(::update)
    }

    /**
     * Removing the only city is refused. If the removed city was the selected one, the first
     * remaining city becomes selected, and the selected city is always sorted to the top.
     */
    fun removeCity(city: WeatherCity) {
        (cities.value ?: emptyList()).filter { it.cityCode != city.cityCode }
            .toMutableList()
            .apply {
                if (isEmpty()) {
                    app.showLong("至少保留一个城市")
                    return
                }
                if (none { it.selected }) {
                    set(0, get(0).copy(selected = true))
                }
            }
            .sortedByDescending { it.selected }
            .let(::update)
    }

    /**
     * Selects only the cities whose cityCode matches and moves them to the front. The stable sort
     * keeps the order of the others.
     */
    fun selectCity(city: WeatherCity) {
        (cities.value ?: emptyList())
            .map { it.copy(selected = it.cityCode == city.cityCode) }
            .sortedByDescending { it.selected }
            .let(::update)
    }

    /**
     * Every change is both published and saved as JSON under "W_CITY".
     */
    private fun update(list: List<WeatherCity>) {
        cities.value = list
        EncryptedPreferences.getPreferences(app).edit().putString("W_CITY", GsonHolder.gson.toJson(list)).apply()
    }
}
