package startup

import android.content.Context
import com.gartatra.weather.data.bean.WeatherCity
import com.google.gson.reflect.TypeToken
import json.GsonHolder
import prefs.EncryptedPreferences

/** The weather cities the app starts with. */
object ActivityInitializer {
    /** The cities saved by city management, as JSON under "W_CITY"; empty when none are saved. */
    fun getSavedCities(context: Context): List<WeatherCity> {
        val json = EncryptedPreferences.getPreferences(context).getString("W_CITY", null) ?: return emptyList()
        return GsonHolder.gson.fromJson<List<WeatherCity>>(json, object : TypeToken<List<WeatherCity>>() {}.type).orEmpty()
    }

    /** Beijing (QWeather location 101010100), shown while no city is saved. */
    fun getDefaultCity(context: Context) = WeatherCity(name = "北京", cityCode = "101010100", selected = true)
}
