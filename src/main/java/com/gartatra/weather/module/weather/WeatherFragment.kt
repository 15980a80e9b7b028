package com.gartatra.weather.module.weather

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.factory.LazyProvider
import com.gartatra.weather.databinding.FragmentWeatherBinding
import com.hftn.base.base.FragmentAttachActivity
import dagger.hilt.android.AndroidEntryPoint

/** The weather tab: one card per city in a pager, following the view model's cities and selection. */
@AndroidEntryPoint
class WeatherFragment : Hilt_WeatherFragment<FragmentWeatherBinding>() {
    val viewModel: WeatherViewModel by viewModels()
    val topCardAdapter = WeatherTopCardAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topCardAdapter.listener = LazyProvider(2, this)
        topCardAdapter.viewPager = binding.vpTopWeather
        binding.vpTopWeather.adapter = topCardAdapter
        viewModel.citiesLiveData.observe(viewLifecycleOwner, WeatherPageFunction(this, 0)::invoke)
        viewModel.selectedIndexLiveData.observe(viewLifecycleOwner, WeatherPageFunction(this, 1)::invoke)
    }

    /** Loads whenever the tab comes to the front, so changes made in city management show. */
    override fun onResume() {
        super.onResume()
        viewModel.loadCities()
    }

    /** Opens the temperature trend of the city on the current card. */
    fun showTodayTempTrend() {
        val city = topCardAdapter.states.getOrNull(binding.vpTopWeather.currentItem)?.city ?: return
        startActivity(
            Intent(requireContext(), FragmentAttachActivity::class.java)
                .putExtra("fragmentClass", WeatherDetailFragment::class.java.name)
                .putExtra("INTENT_SELECT_CITY", city.name)
                .putExtra("INTENT_SELECT_CITY_CODE", city.cityCode)
        )
    }
}
