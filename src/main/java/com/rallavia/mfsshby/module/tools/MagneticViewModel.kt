/*
 * Holds the magnetic tool's readings, alert settings and on/off flags as LiveData, which
 * MagneticFragment fills and resets on each start.
 */
package com.rallavia.mfsshby.module.tools

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MagneticViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
): ViewModel() {

    val magneticValue = MutableLiveData<Float>(0f)
    val peakValue = MutableLiveData<Float>(0f)
    val minValue = MutableLiveData<Float>(0f)
    /**
     * These initial values match the defaults MagneticFragment reads when preferences lack the
     * keys.
     */
    val alertThreshold = MutableLiveData<Float>(100f)
    val vibrateEnabled = MutableLiveData<Boolean>(true)
    val soundEnabled = MutableLiveData<Boolean>(true)
    val listeningState = MutableLiveData<Boolean>(false)
    val alerting = MutableLiveData<Boolean>(false)
}
