package com.gartatra.weather.module.city

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.gartatra.weather.R
import com.gartatra.weather.data.bean.City
import com.gartatra.weather.databinding.FragmentSelectCityBinding
import com.hftn.base.base.BaseAdapter
import listener.CityObserver
import listener.EditorActionListener
import listener.HistoryObserver
import listener.SearchTextWatcher
import toast.showToast
import util.initStatusBarTheme
import util.initWindow

class SelectCityFragment : Hilt_SelectCityFragment<FragmentSelectCityBinding>() {
    val viewModel by lazy { ViewModelProvider(this)[SelectCityViewModel::class.java] }

    val type get() = selectFlag
    private var selectFlag = 0

    //选择城市后返回结果并关闭页面。
    companion object {
        /**
         * Records the city in history first, then returns the type flag, name and code to the
         * calling activity and closes it. With no activity attached, only the history is updated.
         */
        fun SelectCityFragment.finishWithCity(city: City) {
            viewModel.addHistory(city.name)
            activity?.apply {
                setResult(Activity.RESULT_OK, Intent().apply {
                    Bundle().apply {
                        putInt("INTENT_SELECT_FLAG", this@finishWithCity.selectFlag)
                        putString("INTENT_SELECT_CITY", city.name)
                        putString("INTENT_SELECT_CITY_CODE", city.code)
                    }.let { bundle -> putExtras(bundle) }
                })
            }
            activity?.finish()
        }
    }

    //一些事件点击。
    fun onSearchClick(view: View) {
        // The button label doubles as the mode switch: "搜索" runs a search, and any other label
        // cancels and clears the results.
        if (getBinding().tvSearch.text == "搜索") {
            if (getBinding().etCity.text.isBlank()) showToast("请输入城市名称")
            else {
                // The trimmed query goes into history even if no city matches it.
                viewModel.addHistory(getBinding().etCity.text.toString().trim())
                viewModel.isSearching.value = true
                val name = getBinding().etCity.text.toString()
                // Substring match on the trimmed query, so "州" matches every city whose name
                // contains it.
                viewModel.searchResult.value =
                    viewModel.cities.filter { city -> city.name.contains(name.trim()) }
            }
        } else {
            viewModel.isSearching.value = false
            getBinding().etCity.setText("")
            viewModel.searchResult.value = emptyList()
        }
    }

    //活动创建。
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().initWindow()
        requireActivity().initStatusBarTheme()
        getBinding().setPage(this)
        getBinding().setViewModel(viewModel)
        getBinding().setLifecycleOwner(this)
        // Defaults to 0 when the caller passes no "type" extra; the value is echoed back in the
        // result.
        selectFlag = requireActivity().intent.getIntExtra("type", 0)

        //历史记录适配器。
        object : BaseAdapter<String>() {
            override fun getLayoutId() = R.layout.item_hot_city
        }.also { adapter ->
            adapter.onItemClickListener = { _, _, item -> viewModel.findCity(item)?.let { finishWithCity(it) } }
            getBinding().rvHistory.adapter = adapter
            viewModel.history.observe(viewLifecycleOwner, HistoryObserver(adapter, this))
        }

        //热门城市适配器。
        object : BaseAdapter<String>() {
            override fun getLayoutId() = R.layout.item_hot_city
        }.also { adapter ->
            adapter.onItemClickListener = { _, _, item -> viewModel.findCity(item)?.let { finishWithCity(it) } }
            adapter.submitList(viewModel.hotCities)
            getBinding().rvHotCity.adapter = adapter
        }

        //搜索城市的适配器。
        object : BaseAdapter<City>() {
            override fun getLayoutId() = R.layout.item_city
        }.also { adapter ->
            adapter.onItemClickListener = { _, _, item -> finishWithCity(item) }
            getBinding().rvCity.adapter = adapter
            viewModel.searchResult.observe(viewLifecycleOwner, CityObserver(this))
        }
        getBinding().etCity.addTextChangedListener(SearchTextWatcher(this))
        getBinding().etCity.setOnEditorActionListener(EditorActionListener(this))
    }
}
