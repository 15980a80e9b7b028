/*
 * Handles taps on the step goal settings page, with one listener instance per button, told apart
 * by action. Actions 1 to 6 move a goal down or up within fixed bounds and then redraw the shown
 * values. Any other action writes all three goals to the step_goals preferences and goes back.
 */
package com.rallavia.mfsshby.module.step

import android.content.Context
import android.view.View

/**
 * 步数目标设置页的点击监听器。
 *
 * @param fragment 目标设置页面。
 * @param action 操作编号：0 返回；1-6 增减步数、卡路里、距离目标；其余保存目标并返回。
 */
class StepSettingsClickListener(
    val fragment: StepSettingsFragment,
    val action: Int
) : View.OnClickListener {

    /**
     * 按操作编号调整目标值，或保存目标后返回。
     */
    override fun onClick(view: View) {
        when (action) {
            // Goes back without writing preferences, so adjustments made on the page are not
            // stored.
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            1 -> {
                // Lowering stops at 500: a goal of 800 minus 500 gives 300, which is raised to
                // 500.
                fragment.dailyStepsGoal = (fragment.dailyStepsGoal - 500).coerceAtLeast(500)
                fragment.bindGoalValues()
            }
            2 -> {
                // Raising stops at 100000: a goal of 99800 plus 500 gives 100300, which is lowered
                // to 100000.
                fragment.dailyStepsGoal = (fragment.dailyStepsGoal + 500).coerceAtMost(100_000)
                fragment.bindGoalValues()
            }
            3 -> {
                fragment.caloriesGoal = (fragment.caloriesGoal - 50).coerceAtLeast(50)
                fragment.bindGoalValues()
            }
            4 -> {
                fragment.caloriesGoal = (fragment.caloriesGoal + 50).coerceAtMost(10_000)
                fragment.bindGoalValues()
            }
            5 -> {
                fragment.distanceGoal = (fragment.distanceGoal - 500).coerceAtLeast(500)
                fragment.bindGoalValues()
            }
            6 -> {
                fragment.distanceGoal = (fragment.distanceGoal + 500).coerceAtMost(100_000)
                fragment.bindGoalValues()
            }
            else -> {
                // Each goal is clamped again before saving, so a value that was set outside its
                // range is stored at the nearest bound. apply writes the preferences in the
                // background.
                fragment.requireContext().getSharedPreferences("step_goals", Context.MODE_PRIVATE)
                    .edit()
                    .putInt("daily_steps", fragment.dailyStepsGoal.coerceIn(500, 100_000))
                    .putInt("activity_calories", fragment.caloriesGoal.coerceIn(50, 10_000))
                    .putInt("activity_distance_meters", fragment.distanceGoal.coerceIn(500, 100_000))
                    .apply()
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
