package util

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import com.gartatra.weather.data.bean.WeatherCity
import startup.ActivityInitializer

/** Lets the page's window shrink above the soft keyboard, so inputs and lists stay reachable. */
fun Activity.initWindow() = window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

/** The app pages' status bar: white with dark icons. */
fun Activity.initStatusBarTheme() = ui.ActivityInitializer.initialize(this)

/** The saved weather cities, or the default city while none are saved. */
fun Context.readWCities(): List<WeatherCity> =
    ActivityInitializer.getSavedCities(this).ifEmpty { listOf(ActivityInitializer.getDefaultCity(this)) }
