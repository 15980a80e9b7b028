package com.rallavia.mfsshby.module.tools

import android.hardware.SensorEvent
import com.rallavia.mfsshby.R

/** 回调（action: 0=模式, 其他=传感器） */
class LevelUpdateCallback(
    private val fragment: LevelFragment, private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        with(fragment) {
            when (action) {
                0 -> { // 模式切换
                    // The cast throws if action 0 is not paired with a LevelMode value. Likewise,
                    // any other action must receive a SensorEvent.
                    val level = value as LevelMode
                    val vertical = level == LevelMode.VERTICAL
                    binding.levelMeasureView.vertical = vertical
                    // 更新 Tab 样式
                    binding.tabHorizontal.setBackgroundResource(
                        if (vertical) android.R.color.transparent else R.drawable.segment_selected)
                    binding.tabVertical.setBackgroundResource(
                        if (vertical) R.drawable.segment_selected else android.R.color.transparent)
                    binding.tabHorizontal.setTextColor(
                        requireContext().getColor(if (vertical) R.color.flashlight_text_secondary else R.color.black))
                    binding.tabVertical.setTextColor(
                        requireContext().getColor(if (vertical) R.color.black else R.color.flashlight_text_secondary))
                }
                else -> { // 传感器数据
                    val event = value as SensorEvent
                    val values = event.values
                    // values[0] and values[1] are converted from radians, truncated toward zero and
                    // counted in ticks, sixths of a degree. For example, 0.5 rad gives 28.65°, 28
                    // and 168 ticks, while -0.5 gives -168.
                    val roll = Math.toDegrees(values[0].toDouble()).toInt() * 6
                    val pitch = Math.toDegrees(values[1].toDouble()).toInt() * 6
                    // The same ticks drive both the tick fields and the formatted text.
                    viewModel.rollTicks.value = roll
                    viewModel.pitchTicks.value = pitch
                    viewModel.rollText.value = LevelViewModel.formatDegrees(roll)
                    viewModel.pitchText.value = LevelViewModel.formatDegrees(pitch)
                }
            }
        }
    }
}
