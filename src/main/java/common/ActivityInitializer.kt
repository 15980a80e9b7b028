package common

import android.app.Application
import com.gartatra.weather.data.bean.City
import com.gartatra.weather.module.city.loadJsonArray

/** The data the city selection page starts from. */
object ActivityInitializer {
    /** The cities of the shipped city data file. */
    fun wrap(application: Application): List<City> = application.loadJsonArray()
}
