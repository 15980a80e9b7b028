/*
 * Takes the city name and code from the page arguments and requests the hourly forecast through
 * its own Retrofit service inside request. It publishes the name in city and the formatted hours
 * in trend.
 */
package com.gartatra.weather.module.weather

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.net.gson.GsonConverterFactory
import com.google.gson.Gson
import com.rallavia.mfsshby.module.base.MyBaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import net.ApiClient
import net.WeatherService
import retrofit2.Retrofit
import javax.inject.Inject

/** Today's temperature trend of one city: its hourly forecast, one line an hour. */
@HiltViewModel
class WeatherDetailViewModel @Inject constructor(app: Application) : MyBaseViewModel(app) {
    val city = MutableLiveData<String>()
    val trend = MutableLiveData<String>()

    /**
     * Built once per view model, on the shared OkHttp client with a Gson converter.
     */
    private val weatherService: WeatherService = Retrofit.Builder()
        .baseUrl("https://your-api-host.qweatherapi.com/")
        .client(ApiClient.okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .build()
        .create(WeatherService::class.java)

    /** Loads the trend of the city that [args] name ("INTENT_SELECT_CITY", "INTENT_SELECT_CITY_CODE"). */
    fun load(args: Bundle) {
        // Set before the request, so the name shows while the hours load.
        city.value = args.getString("INTENT_SELECT_CITY")
        request {
            runCatching { weatherService.getHourlyWeather(args.getString("INTENT_SELECT_CITY_CODE").orEmpty()) }
                .getOrNull()?.takeIf { it.code == "200" }?.hourly.orEmpty()
        }.onSuccess { hours ->
            trend.value = hours.joinToString("\n") { "${it.fxTime.substringAfter('T').take(5)}  ${it.temp}°  ${it.text}" }
                .ifEmpty { "暂无数据" }
        }
    }
}
