/*
 * Edits the three step goals in memory with plus and minus buttons, each change clamped to a fixed
 * range, and writes them to the "step_goals" preferences only when Save is pressed. StepFragment
 * reads the same keys with the same defaults. Back discards the edits, while Save persists all
 * three values and then leaves the screen. bindGoalValues pushes the current values into the text
 * views after each change.
 */
package com.rallavia.mfsshby.module.step

import android.content.Context
import android.os.Bundle
import android.view.View
import com.rallavia.mfsshby.databinding.FragmentStepSettingsBinding
import com.hftn.base.base.BaseVmFragment
import dagger.hilt.android.AndroidEntryPoint
import util.CommonHelpers

@AndroidEntryPoint
class StepSettingsFragment : Hilt_StepSettingsFragment<FragmentStepSettingsBinding>() {

    /**
     * These initial values are replaced by the stored goals in onViewCreated.
     */
    var dailyStepsGoal = 10000
    var caloriesGoal = 500
    var distanceGoal = 7000

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonHelpers.setUpToolPage(this)
        binding.page = this
        // Stored values are loaded as-is; the bounds apply only once a plus or minus button is
        // pressed.
        dailyStepsGoal = requireContext()
            .getSharedPreferences("step_goals", Context.MODE_PRIVATE)
            .getInt("daily_steps", 10000)
        caloriesGoal = requireContext()
            .getSharedPreferences("step_goals", Context.MODE_PRIVATE)
            .getInt("activity_calories", 500)
        distanceGoal = requireContext()
            .getSharedPreferences("step_goals", Context.MODE_PRIVATE)
            .getInt("activity_distance_meters", 7000)
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.stepsMinus.setOnClickListener {
            // Steps move in 500-step increments between 1000 and 50000, so 1200 becomes 1000 on
            // minus instead of 700.
            dailyStepsGoal = (dailyStepsGoal - 500).coerceAtLeast(1000)
            bindGoalValues()
        }
        binding.stepsPlus.setOnClickListener {
            dailyStepsGoal = (dailyStepsGoal + 500).coerceAtMost(50000)
            bindGoalValues()
        }
        binding.caloriesMinus.setOnClickListener {
            // Calories move in 10 kcal increments between 100 and 2000.
            caloriesGoal = (caloriesGoal - 10).coerceAtLeast(100)
            bindGoalValues()
        }
        binding.caloriesPlus.setOnClickListener {
            caloriesGoal = (caloriesGoal + 10).coerceAtMost(2000)
            bindGoalValues()
        }
        binding.distanceMinus.setOnClickListener {
            // Distance moves in 500 m increments between 1000 and 50000 m.
            distanceGoal = (distanceGoal - 500).coerceAtLeast(1000)
            bindGoalValues()
        }
        binding.distancePlus.setOnClickListener {
            distanceGoal = (distanceGoal + 500).coerceAtMost(50000)
            bindGoalValues()
        }
        binding.saveButton.setOnClickListener {
            // The edit is applied asynchronously, but SharedPreferences serves the new values from
            // memory at once, so StepFragment's next updateSummary sees them.
            requireContext()
                .getSharedPreferences("step_goals", Context.MODE_PRIVATE)
                .edit()
                .putInt("daily_steps", dailyStepsGoal)
                .putInt("activity_calories", caloriesGoal)
                .putInt("activity_distance_meters", distanceGoal)
                .apply()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        bindGoalValues()
    }

    fun bindGoalValues() {
        binding.stepsGoal.text = dailyStepsGoal.toString()
        binding.caloriesGoal.text = caloriesGoal.toString()
        binding.distanceGoalValue.text = distanceGoal.toString()
    }
}
