/*
 * On click, finishes the activity hosting the assigned SelectCityFragment; if the fragment has no
 * activity, nothing happens.
 */
package com.gartatra.weather.databinding

import android.view.View
import com.gartatra.weather.module.city.SelectCityFragment

class SelectCityCloseListener : View.OnClickListener {
    lateinit var fragment: SelectCityFragment
    
    override fun onClick(view: View) {
        fragment.activity?.finish()
    }
}
