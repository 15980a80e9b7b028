/*
 * Handles sensor events in one of two ways. Kind 0 only stores the raw values array in the owner
 * live data. Any other kind treats the owner as a MagneticFragment. It computes the field
 * magnitude, updates the reading, gauge, status text and colour, and records the current, minimum
 * and peak values in the view model. Above the alert threshold, it vibrates and/or plays a sound
 * at most once per second. On the first reading back below the threshold, it cancels the vibration
 * and releases the player.
 */
package com.rallavia.mfsshby.module.compass

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.rallavia.mfsshby.R
import com.rallavia.mfsshby.module.tools.FragmentCompletionListener
import com.rallavia.mfsshby.module.tools.MagneticFragment
import com.rallavia.mfsshby.utils.AlarmVibration
import kotlin.math.roundToInt
import kotlin.math.sqrt

class MagneticSensorListener(
    val kind: Int,
    val owner: Any?,
) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
        if (kind == 0) {
            (owner as MutableLiveData<FloatArray?>).value = event.values
            return
        }

        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        // Magnitude of the three axes. Example: (30, 40, 0) gives 50.
        val magneticValue = sqrt(x * x + y * y + z * z)
        owner as MagneticFragment
        val binding = owner.binding
        // 磁场强度数值
        binding.magneticValue.text = magneticValue.roundToInt().toString()
        binding.magneticGauge.magneticValue = magneticValue
        // 状态描述
        binding.magneticStatus.setText(
            if (magneticValue in 25f..50f) R.string.magnetic_status_normal else R.string.magnetic_status_abnormal,
        )
        // 颜色联动：很低 / 安全 / 正常 / 超高
        val colorRes =
            when {
                // Bands, lower bound included: below 25 is low, 25 up to below 50 is safe, 50 up
                // to below 65 is normal, and the rest is high. A reading of exactly 50 still shows
                // the "normal" status text, because that range is inclusive at both ends.
                magneticValue < 25f -> R.color.magnetic_low
                magneticValue < 50f -> R.color.magnetic_safe
                magneticValue < 65f -> R.color.magnetic_normal
                else -> R.color.magnetic_high
            }
        val color = ContextCompat.getColor(owner.requireContext(), colorRes)
        binding.magneticValue.setTextColor(color)
        binding.magneticUnit.setTextColor(color)
        // 更新模型逻辑
        owner.viewModel.magneticValue.value = magneticValue
        // 最小值忽略非正的旧值，更新最小值与最大值
        val currentMin = owner.viewModel.minValue.value?.takeIf { it > 0f } ?: magneticValue
        // A null peak is seeded with the current reading.
        val currentMax = owner.viewModel.peakValue.value ?: magneticValue
        owner.viewModel.minValue.value = minOf(currentMin, magneticValue)
        owner.viewModel.peakValue.value = maxOf(currentMax, magneticValue)
        // 检测过高状态逻辑
        val wasHigh = owner.viewModel.alerting.value == true
        // Strictly greater than the threshold. An unset threshold means 100.
        val limitJudgment = magneticValue > (owner.viewModel.alertThreshold.value ?: 100f)
        owner.viewModel.alerting.value = limitJudgment
        if (limitJudgment) {
            val now = System.currentTimeMillis()
            // lastEventTime lives on the fragment, so repeats are limited to one per 1000 ms while
            // the value stays high.
            if (now - owner.lastEventTime >= 1000L) {
                owner.lastEventTime = now
                // 震动反馈
                if (owner.viewModel.vibrateEnabled.value == true) {
                    val vibrator = owner.vibrator
                    // API 26 and later take the effect from AlarmVibration. Older devices use a
                    // fixed 500 ms buzz.
                    if (Build.VERSION.SDK_INT >= 26) {
                        vibrator.vibrate(AlarmVibration.effect())
                    } else {
                        vibrator.vibrate(500L)
                    }
                }
                // 铃声反馈
                if (owner.viewModel.soundEnabled.value == true) {
                    // The player is created once and reused. If MediaPlayer.create returns null,
                    // start is skipped and creation is tried again on the next alert.
                    if (owner.mediaPlayer == null) {
                        val uri = Uri.parse("android.resource://${owner.requireContext().packageName}/raw/dida")
                        owner.mediaPlayer =
                            MediaPlayer.create(owner.requireContext(), uri)?.apply {
                                setOnCompletionListener(FragmentCompletionListener(owner, 0))
                            }
                    }
                    owner.mediaPlayer?.start()
                }
            }
        } else if (wasHigh) {
            // The vibrator is cancelled only while the fragment is attached. The player is
            // released either way, so the next alert builds a new one.
            if (owner.isAdded) {
                owner.vibrator.cancel()
            }
            owner.mediaPlayer?.release()
            owner.mediaPlayer = null
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    override fun onAccuracyChanged(
        sensor: Sensor?,
        accuracy: Int,
    ) = Unit
}
