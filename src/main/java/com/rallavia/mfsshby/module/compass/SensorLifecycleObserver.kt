/*
 * Ties one sensor's registration to a lifecycle: the sensor is registered on create with UI-rate
 * delivery and unregistered on destroy. Its readings reach the given LiveData through
 * MagneticSensorListener. A device without a SensorManager gets a toast and no registration.
 */
package com.rallavia.mfsshby.module.compass

import android.hardware.SensorManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.luck.picture.lib.utils.ToastUtils
import util.AppHelpers

class SensorLifecycleObserver(
    toSaved:MutableLiveData<FloatArray>,
    private val sensorType: Int
) : DefaultLifecycleObserver {

    private val sensorManager =
        ContextCompat.getSystemService(AppHelpers.application(),SensorManager::class.java)

    /**
     * One listener per observer, so onDestroy unregisters exactly the instance registered in
     * onCreate.
     */
    private val listener = MagneticSensorListener(0, toSaved)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        if (sensorManager == null) {
            ToastUtils.showToast(
                AppHelpers.application(),
                "您的设备不支持传感器，无法使用此功能"
            )
            return
        }

        // Takes the default sensor of the requested type, such as the accelerometer or
        // magnetometer.
        val sensor = sensorManager.getDefaultSensor(sensorType)

        sensorManager.registerListener(
            listener,
            sensor,
            SensorManager.SENSOR_DELAY_UI
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // With no SensorManager this does nothing, since nothing was registered.
        sensorManager?.unregisterListener(listener)
    }
}
