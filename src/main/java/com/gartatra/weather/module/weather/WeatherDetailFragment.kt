package com.gartatra.weather.module.weather

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.gartatra.weather.databinding.FragmentWeatherDetailBinding

class WeatherDetailFragment : Hilt_WeatherDetailFragment<FragmentWeatherDetailBinding>() {

    /**
     * Scoped to this fragment. The binding is wired in onViewCreated, once the view exists.
     */
    private val viewModel: WeatherDetailViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().setPage(this)
        getBinding().setViewModel(viewModel)
        viewModel.load(requireArguments())
    }
}
