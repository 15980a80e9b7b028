package initializer

import android.content.Context
import com.gartatra.weather.data.bean.WeatherCity

/** The city a weather load falls back to when a card's city has no code. */
object ActivityInitializer {
    fun getCity(context: Context): WeatherCity = startup.ActivityInitializer.getDefaultCity(context)
}
