package net

import com.gartatra.weather.data.bean.QWeatherDailyResponse
import com.gartatra.weather.data.bean.QWeatherHourlyResponse
import com.gartatra.weather.data.bean.QWeatherIndicesResponse
import com.gartatra.weather.data.bean.QWeatherNowResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** QWeather v7 endpoints; location is a location id such as "101010100". */
interface WeatherService {
    @GET("v7/weather/now")
    suspend fun getNowWeather(@Query("location") location: String): QWeatherNowResponse

    @GET("v7/weather/24h")
    suspend fun getHourlyWeather(@Query("location") location: String): QWeatherHourlyResponse

    @GET("v7/weather/7d")
    suspend fun getDailyWeather(@Query("location") location: String): QWeatherDailyResponse

    /** type is a comma-separated list of index types, such as "1,2,3,5". */
    @GET("v7/indices/1d")
    suspend fun getIndices(@Query("location") location: String, @Query("type") type: String): QWeatherIndicesResponse
}
