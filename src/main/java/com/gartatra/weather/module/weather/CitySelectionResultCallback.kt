package com.gartatra.weather.module.weather

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Activity-result callbacks, picked by [kind]. Kind 2: the city that city selection returns is
 * added to city management.
 */
class CitySelectionResultCallback(private val kind: Int, private val target: Any?) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            2 -> {
                val data = result.data
                if (result.resultCode != Activity.RESULT_OK || data == null) return
                val name = data.getStringExtra("INTENT_SELECT_CITY") ?: return
                val code = data.getStringExtra("INTENT_SELECT_CITY_CODE") ?: return
                (target as CityManageFragment).viewModel.addCity(name, code)
            }
        }
    }
}
