/*
 * On click, finishes the activity hosting the assigned CityManageFragment; if the fragment has no
 * activity, nothing happens.
 */
package com.gartatra.weather.databinding

import android.view.View
import com.gartatra.weather.module.weather.CityManageFragment

class CityManageCloseListener : View.OnClickListener {
    lateinit var fragment: CityManageFragment
    
    override fun onClick(v: View) {
        fragment.activity?.finish()
    }
}
