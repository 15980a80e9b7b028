/*
 * Binds a CityWeatherState to the top card of a city's weather page. It shows the city name,
 * current temperature and condition, today's high and low, moon phase, and sunrise and sunset
 * texts, and sets a SunArcView's sunrise and sunset minutes. setState and invalidateAll set dirty
 * bits and request a rebind. executeBindings takes and clears those bits under the lock, then
 * walks todayForecast, city and nowWeather with a null check at each level. It builds the labelled
 * strings and writes every view. The indicator and the three RecyclerViews are only looked up by
 * id and handed to the base class; nothing here fills them.
 */
package com.gartatra.weather.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gartatra.weather.R
import com.gartatra.weather.data.bean.CityWeatherState
import com.gartatra.weather.data.bean.QWeatherDaily
import com.gartatra.weather.data.bean.QWeatherNow
import com.gartatra.weather.data.bean.WeatherCity
import com.gartatra.weather.module.weather.SunArcView
import com.gartatra.weather.module.weather.WeatherIndicatorView

class ItemWeatherTopCardBindingImpl : ItemWeatherTopCardBinding {
    /**
     * Bit 0x1 marks a new state and 0x2 a full invalidate; either one makes executeBindings redo
     * every view.
     */
    private var mDirtyFlags: Long = -1L
    
    private val mboundView0: NestedScrollView
    private val mboundView3: TextView
    private val mboundView4: TextView
    private val mboundView5: TextView
    private val mboundView6: SunArcView
    private val mboundView7: TextView
    private val mboundView8: TextView
    
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        
        /**
         * These views have an id but no binding expression, and are mapped to slots 9 to 12 so
         * mapBindings can find them without binding tags.
         */
        private val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.indicator_view, 9)
            put(R.id.rv_hourly, 10)
            put(R.id.rv_daily, 11)
            put(R.id.rv_indices, 12)
        }
    }
    
    /**
     * There are thirteen slots: 0 to 8 are tagged bound views, and 9 to 12 come from the id table
     * above.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds))
    
    /**
     * Slots go to the base constructor in its parameter order, which puts slot 11 before slot 10.
     * Swapping them would hand the base class the wrong RecyclerView for that parameter.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 0, bindings.get(9) as WeatherIndicatorView, bindings.get(11) as RecyclerView, bindings.get(10) as RecyclerView, bindings.get(12) as RecyclerView, bindings.get(1) as TextView, bindings.get(2) as TextView) {
        this.mboundView0 = bindings.get(0) as NestedScrollView
        this.mboundView0.setTag(null)
        this.mboundView3 = bindings.get(3) as TextView
        this.mboundView3.setTag(null)
        this.mboundView4 = bindings.get(4) as TextView
        this.mboundView4.setTag(null)
        this.mboundView5 = bindings.get(5) as TextView
        this.mboundView5.setTag(null)
        this.mboundView6 = bindings.get(6) as SunArcView
        this.mboundView6.setTag(null)
        this.mboundView7 = bindings.get(7) as TextView
        this.mboundView7.setTag(null)
        this.mboundView8 = bindings.get(8) as TextView
        this.mboundView8.setTag(null)
        // tvCityName and tvTemp are fields of the base binding (slots 1 and 2) but also carry
        // bound text, so their tags are cleared like the others.
        this.tvCityName.setTag(null)
        this.tvTemp.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
    
    override fun invalidateAll() {
        synchronized(this) {
                // This overwrites the flags, leaving only 0x2 pending for the next bind.
                mDirtyFlags = 0x2L
        }
        requestRebind()
    }
    
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Only variable id 11 is handled, and setState reports the same id to observers.
        if (11 == variableId) {
            setState(variable as CityWeatherState?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }
    
    override fun setState(State: CityWeatherState?) {
        this.mState = State
        synchronized(this) {
            // Or-ing preserves a pending 0x2 bit, and the lock pairs with the read-and-clear in
            // executeBindings.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(11)
        super.requestRebind()
    }
    
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }
    
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a state change during the bind
            // request another pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var stateTodayForecast: QWeatherDaily? = null
        var stateCity: WeatherCity? = null
        var stateNowWeather: QWeatherNow? = null
        var stateTodayForecastMoonPhase: String? = null
        var stateTodayForecastSunset: String? = null
        var stateTodayForecastTempMax: String? = null
        var stateNowWeatherTemp: String? = null
        var stateTodayForecastTempMinJavaLangStringStateTodayForecastTempMax: String? = null
        var stateCityName: String? = null
        var stateTodayForecastSunrise: String? = null
        var stateTodayForecastTempMin: String? = null
        var javaLangStringStateTodayForecastSunrise: String? = null
        var javaLangStringStateTodayForecastTempMax: String? = null
        var javaLangStringStateTodayForecastSunset: String? = null
        var stateNowWeatherTextCharSequenceStateNowWeatherTemp: String? = null
        var stateNowWeatherText: String? = null
        val State: CityWeatherState? = mState
        
        if ((dirtyFlags and 0x3L) != 0L) {
            
                if (State != null) {
                    // read State.todayForecast
                    stateTodayForecast = State.todayForecast
                    // read State.city
                    stateCity = State.city
                    // read State.nowWeather
                    stateNowWeather = State.nowWeather
                }
                // Each nested object is read only when its parent is non-null, so a missing
                // forecast, city or current weather leaves only its own fields null.
                if (stateTodayForecast != null) {
                    // read State.todayForecast.moonPhase
                    stateTodayForecastMoonPhase = stateTodayForecast.moonPhase
                    // read State.todayForecast.sunset
                    stateTodayForecastSunset = stateTodayForecast.sunset
                    // read State.todayForecast.tempMax
                    stateTodayForecastTempMax = stateTodayForecast.tempMax
                    // read State.todayForecast.sunrise
                    stateTodayForecastSunrise = stateTodayForecast.sunrise
                    // read State.todayForecast.tempMin
                    stateTodayForecastTempMin = stateTodayForecast.tempMin
                }
                if (stateCity != null) {
                    // read State.city.name
                    stateCityName = stateCity.name
                }
                if (stateNowWeather != null) {
                    // read State.nowWeather.temp
                    stateNowWeatherTemp = stateNowWeather.temp
                    // read State.nowWeather.text
                    stateNowWeatherText = stateNowWeather.text
                }


                // read ("日落 ") + (State.todayForecast.sunset)
                javaLangStringStateTodayForecastSunset = "日落 " + stateTodayForecastSunset
                // read ("最高 ") + (State.todayForecast.tempMax)
                javaLangStringStateTodayForecastTempMax = "最高 " + stateTodayForecastTempMax
                // read ("日出 ") + (State.todayForecast.sunrise)
                javaLangStringStateTodayForecastSunrise = "日出 " + stateTodayForecastSunrise
                // read (State.nowWeather.temp) + ("°")
                stateNowWeatherTextCharSequenceStateNowWeatherTemp = stateNowWeatherTemp + "°"
                // read ("最高 " + (State.todayForecast.tempMax)) + ("°   最低 ") + (State.todayForecast.tempMin) + ("°")
                stateTodayForecastTempMinJavaLangStringStateTodayForecastTempMax = javaLangStringStateTodayForecastTempMax + "°   最低 " + stateTodayForecastTempMin + "°"
                // read (State.nowWeather.temp) + ("°")
                stateNowWeatherTemp = stateNowWeatherTextCharSequenceStateNowWeatherTemp
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            // The condition text and moon phase are shown as read, without any prefix.
            TextViewBindingAdapter.setText(this.mboundView3, stateNowWeatherText)
            // For example, tempMax 30 and tempMin 22 give 最高 30°   最低 22°, and a current
            // temperature of 25 becomes 25° for tvTemp.
            TextViewBindingAdapter.setText(this.mboundView4, stateTodayForecastTempMinJavaLangStringStateTodayForecastTempMax)
            TextViewBindingAdapter.setText(this.mboundView5, stateTodayForecastMoonPhase)
            // an unparsable time keeps the previous minute
            this.mboundView6.sunriseMinute = SunArcView.parseTime(stateTodayForecastSunrise) ?: this.mboundView6.sunriseMinute
            // The raw sunrise and sunset strings feed parseTime, while the labelled 日出 and 日落
            // strings go to the text views below.
            this.mboundView6.sunsetMinute = SunArcView.parseTime(stateTodayForecastSunset) ?: this.mboundView6.sunsetMinute
            // invalidate() asks the arc view to redraw with the minutes just assigned.
            this.mboundView6.invalidate()
            TextViewBindingAdapter.setText(this.mboundView7, javaLangStringStateTodayForecastSunrise)
            TextViewBindingAdapter.setText(this.mboundView8, javaLangStringStateTodayForecastSunset)
            TextViewBindingAdapter.setText(this.tvCityName, stateCityName)
            // tvTemp receives the reused stateNowWeatherTemp variable, which by now holds the
            // value with ° appended rather than the raw temperature.
            TextViewBindingAdapter.setText(this.tvTemp, stateNowWeatherTemp)
        }
    }
}
