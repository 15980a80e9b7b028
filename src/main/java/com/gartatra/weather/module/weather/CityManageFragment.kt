package com.gartatra.weather.module.weather

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.gartatra.weather.R
import com.gartatra.weather.data.bean.WeatherCity
import com.gartatra.weather.databinding.FragmentCityManageBinding
import com.hftn.base.base.BaseAdapter
import util.initStatusBarTheme
import util.initWindow
import util.readWCities

class CityManageFragment : Hilt_CityManageFragment<FragmentCityManageBinding>() {
    val viewModel by lazy { ViewModelProvider(this)[CityManageViewModel::class.java] }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().initWindow()
        requireActivity().initStatusBarTheme()
        getBinding().setPage(this)
        getBinding().setViewModel(viewModel)
        getBinding().setLifecycleOwner(viewLifecycleOwner)
        object : BaseAdapter<WeatherCity>() {
            override fun getLayoutId() = R.layout.item_weather_city
        }.also { adapter ->
            adapter.clickViewIds = mutableListOf(R.id.btn_top, R.id.btn_delete)
            adapter.onItemClickListener = { view, _, item ->
                when (view?.id) {
                    R.id.btn_top -> viewModel.selectCity(item)
                    R.id.btn_delete -> viewModel.removeCity(item)
                }
            }
            getBinding().rvWCity.adapter = adapter
            viewModel.cities.observe(viewLifecycleOwner) { adapter.submitList(it) }
            // Assigned directly rather than through update, so the list just read from storage is
            // not written back.
            viewModel.cities.value = viewModel.app.readWCities()
        }
    }
}
