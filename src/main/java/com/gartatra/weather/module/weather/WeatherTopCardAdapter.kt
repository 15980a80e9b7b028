/*
 * Turns a list of per-city weather states into full-page cards, one per city, for a pager. Each
 * card holder creates its three nested adapters (hourly, daily, index) once, and every bind
 * refills them with submitList. Clicks on the city name and on the temperature are sent as event
 * codes to a shared LazyProvider. The card's indicator is attached to the outer ViewPager2. A
 * touch listener on the hourly list keeps horizontal drags inside it until it reaches an edge,
 * after which the outer pager may take the swipe.
 */
package com.gartatra.weather.module.weather

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.factory.LazyProvider
import com.gartatra.weather.R
import com.gartatra.weather.data.bean.CityWeatherState
import com.gartatra.weather.data.bean.HourlyWeatherItem
import com.gartatra.weather.data.bean.DayWeather
import com.gartatra.weather.data.bean.WeatherIndexCard
import com.gartatra.weather.databinding.ItemWeatherTopCardBinding
import com.hftn.base.base.BaseAdapter

class WeatherTopCardAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds one card's binding and nested adapters; listener and viewPager are the values the
     * adapter held when this holder was created.
     */
    class TopCardViewHolder(
        val binding: ItemWeatherTopCardBinding,
        val listener: LazyProvider?,
        val viewPager: ViewPager2?
    ) : RecyclerView.ViewHolder(binding.root) {
        val hourlyAdapter = object : BaseAdapter<HourlyWeatherItem>() {
            override fun getItemLayoutId() = R.layout.item_hourly_weather
        }

        val dailyAdapter = object : BaseAdapter<DayWeather>() {
            override fun getItemLayoutId() = R.layout.item_daily_weather
        }

        val indexAdapter = object : BaseAdapter<WeatherIndexCard>() {
            override fun getItemLayoutId() = R.layout.item_weather_index
        }

        init {
            binding.rvHourly.adapter = hourlyAdapter
            binding.rvDaily.adapter = dailyAdapter
            binding.rvIndices.adapter = indexAdapter

            // Keeps horizontal swipes inside the hourly list while it can still scroll that way
            binding.rvHourly.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                // Touch-down position; every MOVE measures its drag from here.
                private var downX = 0f
                private var downY = 0f
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    when (e.action) {
                        MotionEvent.ACTION_DOWN -> {
                            downX = e.x
                            downY = e.y
                            // Claims the gesture at once so ancestors cannot intercept it before
                            // the drag direction is known.
                            rv.parent.requestDisallowInterceptTouchEvent(true)
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val dx = e.x - downX
                            val dy = e.y - downY
                            // Example: dx = -40, dy = 10 is a leftward horizontal drag, so it asks
                            // whether the list can still scroll forward; at the last item that is
                            // false and the pager may take the swipe.
                            if (Math.abs(dx) > Math.abs(dy)) {
                                val allow = if (dx < 0) rv.canScrollHorizontally(1) else rv.canScrollHorizontally(-1)
                                rv.parent.requestDisallowInterceptTouchEvent(allow)
                            } else {
                                // Mostly vertical drags are handed back to the parents.
                                rv.parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            rv.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    // Returning false leaves every event to the RecyclerView's own scrolling; this
                    // listener only steers the parents.
                    return false
                }
            })
        }
    }

    /**
     * Card data indexed by adapter position; the item count is its size.
     */
    val states = ArrayList<CityWeatherState>()
    var listener: LazyProvider? = null
    var viewPager: ViewPager2? = null

    override fun getItemCount(): Int = states.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemWeatherTopCardBinding.inflate(inflater, parent, false)
        // Captures listener and viewPager as they are now, so both should be assigned before the
        // first card is created.
        return TopCardViewHolder(binding, listener, viewPager)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates TopCardViewHolder.
        val vh = holder as TopCardViewHolder
        val state = states[position]
        val binding = vh.binding
        binding.state = state
        // Click handlers are set again on every bind because a recycled holder may now show a
        // different city.
        binding.tvCityName.setOnClickListener { vh.listener?.provideLazy(WeatherEvent.EVENT_SWITCH_CITY) }
        binding.tvTemp.setOnClickListener { vh.listener?.provideLazy(WeatherEvent.EVENT_SHOW_TODAY_TEMP_TREND) }

        vh.viewPager?.let { pager ->
            binding.indicatorView.attachToViewPager2(pager)
        }

        vh.hourlyAdapter.submitList(state.hourlyWeather)
        // The row binding shows a DayWeather; a day whose night differs reads "白天转夜间".
        vh.dailyAdapter.submitList(state.dailyWeather.map {
            // Example: textDay "Sunny" with textNight "Rain" gives "Sunny转Rain", while an empty
            // night or a night equal to the day gives just "Sunny".
            val weather = if (it.textNight.isEmpty() || it.textNight == it.textDay) it.textDay else "${it.textDay}转${it.textNight}"
            DayWeather(it.fxDate, weather, it.tempMax, it.tempMin, it.windDirDay, it.windScaleDay)
        })
        vh.indexAdapter.submitList(state.indexCards)

        // Applies the new state now rather than on the next frame, so a recycled card does not
        // briefly show the previous city.
        binding.executePendingBindings()
    }
}
