/*
 * On click, empties the history shown by the select-city view model first, then saves an empty
 * list through saveHistory.
 */
package com.gartatra.weather.databinding

import android.view.View
import com.gartatra.weather.module.city.SelectCityFragment

class ClearSelectCityListener : View.OnClickListener {
    lateinit var fragment: SelectCityFragment
    
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        viewModel.history.value = emptyList()
        viewModel.saveHistory(emptyList())
    }
}
