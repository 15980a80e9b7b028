/*
 * Keeps the compass screen state in a SavedStateHandle so it survives process recreation: the lock
 * flag, the last location and the display strings, which show placeholders until the first fix.
 */
package com.rallavia.mfsshby.module.compass

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.amap.api.location.AMapLocation

class CompassViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    val lockState = savedStateHandle.getLiveData("lock", false)
    val location = savedStateHandle.getLiveData<AMapLocation>("location")

    val altitude = savedStateHandle.getLiveData("altitudeValue", "--") // 默认值
    val speed = savedStateHandle.getLiveData("speedValue", "0.0")
    val pressure = savedStateHandle.getLiveData("pressureValue", "-- kPa")

    /**
     * This text follows location, and LocationMapper(0) decides its format.
     */
    val locationDisplay: LiveData<String> = location.map(LocationMapper(0))
}
