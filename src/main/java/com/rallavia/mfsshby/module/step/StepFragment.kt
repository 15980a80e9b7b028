/*
 * Turns the device's step-counter sensor into today's step count and shows it against the goals
 * the settings screen stores in the "step_goals" preferences. The sensor is registered in onResume
 * and unregistered in onPause. Each reading is turned into a daily count through a baseline kept
 * in the "step_sensor_state" preferences, saved to StepDao, and followed by a summary refresh.
 * StepDao's step flow separately feeds the records used by the bar chart and the monthly totals,
 * and every path that changes data ends in updateSummary.
 */
package com.rallavia.mfsshby.module.step

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.model.StepRecord
import dao.StepDao
import com.rallavia.mfsshby.R
import com.rallavia.mfsshby.databinding.FragmentStepsBinding
import com.rallavia.mfsshby.view.StepBarChartView
import com.hftn.base.base.BaseVmFragment
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt
import util.CommonHelpers

@AndroidEntryPoint
class StepFragment : Hilt_StepFragment<FragmentStepsBinding>(), SensorEventListener {

    private lateinit var sensorManager: SensorManager
    /**
     * Stays null on devices without a step counter, and registerStepSensor then registers nothing.
     */
    private var stepSensor: Sensor? = null
    /**
     * Holds 0 until the first sensor reading arrives in onSensorChanged.
     */
    var todaySteps = 0

    @Inject
    lateinit var dataStore: StepDao
    var records: List<StepRecord> = emptyList()
    /**
     * Kept here so that updateSummary redraws the chart in the chip the user last picked.
     */
    private var chartMode: StepBarChartView.Mode = StepBarChartView.Mode.DAY

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonHelpers.setUpToolPage(this)
        binding.page = this
        sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)

        binding.goalSummary.setOnClickListener(StepClickListener(this, 0))
        binding.stepPermissionHint.setOnClickListener(StepClickListener(this, 1))
        binding.chartDay.setOnClickListener(StepClickListener(this, 2))
        binding.chartMonth.setOnClickListener(StepClickListener(this, 3))
        binding.chartYear.setOnClickListener(StepClickListener(this, 4))
        // Collection is tied to the view lifecycle; each emission replaces the records and redraws
        // the summary and chart.
        viewLifecycleOwner.lifecycleScope.launch {
            dataStore.getAllSteps().collect { list ->
                records = list
                updateSummary()
            }
        }
        // Draws once right away with the current values, before the flow has emitted.
        updateSummary()
    }

    override fun onResume() {
        super.onResume()
        registerStepSensor()
        updateSummary()
    }

    override fun onPause() {
        // Guards against onPause arriving before onViewCreated has set the manager.
        if (::sensorManager.isInitialized) {
            sensorManager.unregisterListener(this)
        }
        super.onPause()
    }

    fun registerStepSensor() {
        // Without permission the hint is shown and the listener is not registered; tapping the
        // hint leads back here through StepClickListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            !XXPermissions.isGranted(requireContext(), Permission.ACTIVITY_RECOGNITION)
        ) {
            binding.stepPermissionHint.visibility = View.VISIBLE
            return
        }
        binding.stepPermissionHint.visibility = View.GONE
        val sensor = stepSensor ?: return
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    fun setChartMode(mode: StepBarChartView.Mode) {
        chartMode = mode
        updateChartModeChips()
        binding.stepChart.records = records
        binding.stepChart.mode = mode
        binding.stepChart.invalidate()
    }

    fun updateChartModeChips() {
        listOf(
            binding.chartDay to StepBarChartView.Mode.DAY,
            binding.chartMonth to StepBarChartView.Mode.MONTH,
            binding.chartYear to StepBarChartView.Mode.YEAR
        ).forEach { (view, mode) ->
            val selected = mode == chartMode
            view.setBackgroundResource(if (selected) R.drawable.step_chip_selected else R.drawable.step_chip)
            view.setTextColor(requireContext().getColor(if (selected) R.color.black else R.color.color_99))
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateSummary() {
        // These keys and defaults must match StepSettingsFragment's so that both screens show the
        // same goals before anything is saved.
        val goal = requireContext()
            .getSharedPreferences("step_goals", Context.MODE_PRIVATE)
            .getInt("daily_steps", 10000)
        val caloriesGoal = requireContext()
            .getSharedPreferences("step_goals", Context.MODE_PRIVATE)
            .getInt("activity_calories", 500)
        val distanceGoal = requireContext()
            .getSharedPreferences("step_goals", Context.MODE_PRIVATE)
            .getInt("activity_distance_meters", 7000)
        // Uses fixed rates of 0.04 kcal and 0.70 m per step; 8000 steps give 320 kcal and 5600.0
        // m, and with a 10000 goal the step ratio is 0.8, shown as 80%.
        val calories = (todaySteps * 0.04).roundToInt()
        val distanceMeters = todaySteps * 0.70
        val stepRatio = (todaySteps.toFloat() / goal).coerceIn(0f, 1f)
        val distanceRatio = (distanceMeters / distanceGoal).toFloat().coerceIn(0f, 1f)
        val caloriesRatio = (calories.toFloat() / caloriesGoal).coerceIn(0f, 1f)
        val format = NumberFormat.getIntegerInstance(Locale.getDefault())

        binding.stepsValue.text = format.format(todaySteps)
        binding.stepsGoalValue.text = "/$goal"
        binding.goalSummary.text = "目标 $goal"
        binding.stepGoalProgress.progress = (stepRatio * 100).roundToInt()
        binding.goalStatus.text =
            "${(stepRatio * 100).roundToInt()}% · ${if (todaySteps >= goal) "目标达成" else "目标达成中"}"
        binding.stepProgressView.apply {
            sweepFirst = stepRatio.coerceIn(0f, 1f)
            sweepSecond = distanceRatio.coerceIn(0f, 1f)
            sweepThird = caloriesRatio.coerceIn(0f, 1f)
            invalidate()
        }
        binding.caloriesValue.text = calories.toString()
        binding.caloriesGoal.text = "/$caloriesGoal 千卡"
        binding.activityTitle.text = "活动距离"
        binding.activityValue.text = String.format(Locale.getDefault(), "%.1f", distanceMeters)
        binding.activityUnit.text = "/$distanceGoal 米"
        binding.targetCardValue.text = format.format(goal)
        updateChartModeChips()
        binding.stepChart.records = records
        binding.stepChart.mode = chartMode
        binding.stepChart.invalidate()
        // Sums only the records whose day falls in the current calendar year and month; the
        // maximum is taken over all records and is 0 when there are none.
        val monthSteps = records.filter {
            val cal = Calendar.getInstance()
            val record = Calendar.getInstance().apply { timeInMillis = it.day }
            cal.get(Calendar.YEAR) == record.get(Calendar.YEAR) &&
                cal.get(Calendar.MONTH) == record.get(Calendar.MONTH)
        }.sumOf { it.steps }
        val maxSteps = records.maxOfOrNull { it.steps } ?: 0
        binding.chartSummary.text = "本月累计 ${format.format(monthSteps)} 步 · 最高 ${format.format(maxSteps)} 步"
    }

    override fun onSensorChanged(event: SensorEvent) {
        // The counter reports a single float total since boot; an event with no values is ignored.
        val total = event.values.firstOrNull()?.toDouble()?.roundToInt() ?: return
        val prefs = requireContext().getSharedPreferences("step_sensor_state", Context.MODE_PRIVATE)
        // Local midnight identifies the day, both for the baseline and as the key of the saved
        // record.
        val dayStart = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        // The defaults make a first-ever reading look like a new day, so the baseline becomes the
        // current total and today starts at 0.
        val savedDay = prefs.getLong("baseline_day", Long.MIN_VALUE)
        val savedBaseline = prefs.getInt("baseline", -1)
        // The day's count at the last reading; after a reboot the count since boot falls below it.
        val savedSteps = if (savedDay == dayStart) prefs.getInt("steps", 0) else 0
        // The step counter counts since boot; a new day starts from the current total, and after a
        // reboot the same day the steps since boot add to the day's saved count.
        val baseline = if (savedDay == dayStart && total - savedBaseline >= savedSteps) {
            savedBaseline
        } else {
            val newBaseline = if (savedDay == dayStart) -savedSteps else total
            prefs.edit()
                .putLong("baseline_day", dayStart)
                .putInt("baseline", newBaseline)
                .apply()
            newBaseline
        }
        // The floor keeps the count at 0 or above if the total ever drops below the baseline.
        todaySteps = (total - baseline).coerceAtLeast(0)
        // This saved count is what the reboot check compares against on the next reading.
        prefs.edit().putInt("steps", todaySteps).apply()
        // The database write runs off the main thread, and the summary is refreshed right away
        // from todaySteps without waiting for it.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            dataStore.saveSteps(StepRecord(day = dayStart, steps = todaySteps, activeMinutes = null, updatedAt = System.currentTimeMillis()))
        }
        updateSummary()
    }

    /**
     * Accuracy changes do not affect the count.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
