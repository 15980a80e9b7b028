/*
 * Turns sensor or click input into an action chosen by kind. Kind 0 takes a gravity reading and
 * pairs it with the latest geomagnetic reading held in source. It turns the pair into a compass
 * heading in degrees and passes that to the CompassCallback. It does nothing while the target flag
 * is true. Any other kind handles a click: it dismisses the bottom sheet, ticks the activity's
 * agreement checkbox and then runs the no-argument callback.
 */
package com.rallavia.mfsshby.module.compass

import android.hardware.SensorManager
import android.view.View
import android.widget.Checkable
import androidx.lifecycle.MutableLiveData
import com.hftn.base.base.login.BaseLoginActivity
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class AzimuthHandler(
    val target: Any?,
    val source: Any?,
    val callback: Function<*>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val gravity = input as FloatArray
                // While the target flag is true, each reading is dropped before any matrix work.
                if ((target as MutableLiveData<Boolean>).value == true) return Unit
                // With no geomagnetic reading stored yet, no heading can be computed, so the event
                // is skipped.
                val geomagnetic = (source as MutableLiveData<FloatArray?>).value ?: return Unit

                val rotation = FloatArray(9)
                val inclination = FloatArray(9)

                // 获取旋转矩阵
                SensorManager.getRotationMatrix(
                    rotation, inclination, gravity, geomagnetic
                )

                val orientation = FloatArray(3)
                SensorManager.getOrientation(rotation, orientation)

                // orientation[0]: 方位角 (Azimuth), [-pi, pi]，以磁北为 0，顺时针增加
                var azimuth = Math.toDegrees(orientation[0].toDouble()).toFloat()

                // 标准化 [-180, 180] -> [0, 360) 符合指南针 0° 为北方，顺时针递增
                if (azimuth < 0) {
                    // Example: an azimuth of -90° becomes 270°, which is west on a 0–360 compass.
                    azimuth += 360f
                }

                (callback as CompassCallback).invoke(azimuth)
                Unit
            }

            else -> {
                input as View
                (target as QMUIBottomSheet).dismiss()
                val checkable = (source as BaseLoginActivity<*>).agreementCheckView() as Checkable
                checkable.isChecked = true
                (callback as () -> Unit)()
                Unit
            }
        }
    }
}
