/*
 * Holds weather state for every saved city and shows the selected city's fields as separate
 * LiveData. loadCities builds one loading state per city and publishes the selected one at once.
 * It then passes that same mutable list to CityWeatherRefresher, started in viewModelScope
 * together with this ViewModel. publishState copies one CityWeatherState into the per-field
 * LiveData. buildIndexCard turns an index lookup into a display card, with placeholders for
 * missing data.
 */
package com.gartatra.weather.module.weather

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gartatra.weather.data.bean.CityWeatherState
import com.gartatra.weather.data.bean.HourlyWeatherItem
import com.gartatra.weather.data.bean.QWeatherDaily
import com.gartatra.weather.data.bean.QWeatherIndex
import com.gartatra.weather.data.bean.QWeatherNow
import com.gartatra.weather.data.bean.WeatherCity
import com.gartatra.weather.data.bean.WeatherIndexCard
import com.google.gson.Gson
import startup.ActivityInitializer
import kotlinx.coroutines.launch
import net.ApiClient
import net.WeatherService
import retrofit2.Retrofit
import app.net.gson.GsonConverterFactory
import kotlin.ranges.coerceAtLeast

class WeatherViewModel(app: Application) : AndroidViewModel(app) {
    val cityLiveData = MutableLiveData<WeatherCity>()
    val nowWeatherLiveData = MutableLiveData<QWeatherNow?>()
    val hourlyLiveData = MutableLiveData<List<HourlyWeatherItem>>()
    val dailyLiveData = MutableLiveData<List<QWeatherDaily>>()
    val todayForecastLiveData = MutableLiveData<DailyTemperatureDay?>()
    val indexCardsLiveData = MutableLiveData<List<WeatherIndexCard>>()
    val loadingLiveData = MutableLiveData(false)

    val citiesLiveData = MutableLiveData<List<CityWeatherState>>()
    val selectedIndexLiveData = MutableLiveData(0)
    val appContext: Application get() = getApplication()

    /**
     * Retrofit service built for each ViewModel on the shared OkHttp client with a Gson converter.
     */
    val weatherService: WeatherService = Retrofit.Builder()
        .baseUrl("https://your-api-host.qweatherapi.com/")
        .client(ApiClient.okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .build()
        .create(WeatherService::class.java)

    fun loadCities() {
        val context = getApplication<Application>()
        // With no saved cities, the default city is used, so the list is never empty and
        // cityStates[selectedIndex] stays valid.
        val cities = ActivityInitializer.getSavedCities(context).ifEmpty {
            mutableListOf(ActivityInitializer.getDefaultCity(context))
        }
        // When no city is flagged selected, indexOfFirst gives -1, which becomes 0, the first
        // city.
        val selectedIndex = cities.indexOfFirst { it.selected }.coerceAtLeast(0)
        val cityStates = cities.map { CityWeatherState(city = it, isLoading = true) }.toMutableList()
        citiesLiveData.value = cityStates
        selectedIndexLiveData.value = selectedIndex
        // Shows the selected city in its loading state before any network result arrives.
        publishState(cityStates[selectedIndex])
        loadingLiveData.value = true

        viewModelScope.launch {
            // The refresher gets the list held in citiesLiveData and this coroutine's scope, so
            // its work is cancelled when the ViewModel is cleared.
            CityWeatherRefresher(cityStates, this@WeatherViewModel).refreshAllCities(this)
        }
    }

    /**
     * Writes through setValue, so callers must be on the main thread; null now or today values are
     * published as null.
     */
    fun publishState(state: CityWeatherState) {
        cityLiveData.value = state.city
        nowWeatherLiveData.value = state.nowWeather
        todayForecastLiveData.value = state.todayForecast
        hourlyLiveData.value = state.hourlyWeather
        dailyLiveData.value = state.dailyWeather
        indexCardsLiveData.value = state.indexCards
    }

        fun buildIndexCard(
            indexByType: Map<String, QWeatherIndex>,
            type: String,
            title: String,
            subtitle: String,
            iconRes: Int,
            colorRes: Int
        ): WeatherIndexCard {
            // A type missing from the map gives null, so the card shows "--" and the fallback
            // advice.
            val index = indexByType[type]
            // Advice keeps the first 30 characters, trimmed; null, empty or blank text gives the
            // fixed fallback string.
            return WeatherIndexCard(
                title = title,
                subtitle = subtitle,
                level = index?.category ?: "--",
                advice = index?.text?.take(30)?.trim().orEmpty().ifBlank { "暂无建议" },
                iconRes = iconRes,
                colorRes = colorRes
            )
        }
}
