/*
 * Opens the city picker from the city management screen. It builds an Intent for
 * FragmentAttachActivity that names SelectCityFragment by class. It then launches that Intent for
 * a result through ContextUtil, with a CitySelectionResultCallback bound to the same fragment.
 */
package com.gartatra.weather.databinding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.gartatra.weather.module.weather.CityManageFragment
import com.gartatra.weather.module.weather.CitySelectionResultCallback
import com.hftn.base.base.FragmentAttachActivity
import com.hftn.base.util.ContextUtil

class OpenSelectCityListener : View.OnClickListener {
    lateinit var fragment: CityManageFragment
    
    override fun onClick(v: View) {
        val classString = "com.gartatra.weather.module.city.SelectCityFragment"
        val contract = ActivityResultContracts.StartActivityForResult()
        val context: Context = ContextUtil.getContext(fragment)
        val intent = Intent(context, FragmentAttachActivity::class.java)
        val bundle = Bundle().also {
            // The class name is a plain String, passed as Serializable under fragmentClass
            // alongside type 0.
            it.putInt("type", 0)
            it.putSerializable("fragmentClass", classString)
        }
        intent.putExtras(bundle)
        ContextUtil.launchForResult(fragment, contract, intent, CitySelectionResultCallback(2, fragment))
    }
}
