package com.gartatra.weather.module.city

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.gartatra.weather.data.bean.City

class SelectCityViewModel(private val application: Application) : AndroidViewModel(application) {
    /**
     * The city JSON is parsed on first access, not at construction.
     */
    val cities by lazy { application.loadJsonArray<City>() }
    val hotCities = listOf("北京", "上海", "广州", "深圳", "成都", "杭州", "南京", "西安", "重庆")
    val searchResult = MutableLiveData<List<City>>()
    val isSearching = MutableLiveData(false)
    val history = MutableLiveData<List<String>?>()

    /**
     * History is one comma-joined string. A missing or blank value gives an empty list, and empty
     * entries from stray commas are dropped.
     */
    init {
        application.run {
            (getSharedPreferences("city_search_history", Context.MODE_PRIVATE)
                .getString("history", "") ?: "")
                .let { if (it.isBlank()) emptyList() else it.split(",").filter { entry -> entry.isNotBlank() } }
                .let { history.value = it }
        }
    }

    fun findCity(name: String) = cities.firstOrNull { it.name == name }

    /**
     * Moves the name to the front without duplicating it and keeps at most 9 entries. For example,
     * adding "上海" to [北京, 上海] gives [上海, 北京].
     */
    fun addHistory(cityName: String) {
        val historyList = (history.value ?: emptyList())
            .toMutableList()
            .apply {
                remove(cityName)
                add(0, cityName)
                if (size > 9) removeLast()
            }
        history.value = historyList
        saveHistory(history.value ?: emptyList())
    }

    fun saveHistory(historyList: List<String>) {
        application.getSharedPreferences("city_search_history", Context.MODE_PRIVATE).edit()
            .putString("history", historyList.joinToString(",")).apply()
    }
}
