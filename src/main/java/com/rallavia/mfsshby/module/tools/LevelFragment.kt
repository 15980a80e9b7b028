/*
 * Drives a level page: while resumed, it registers the shared SensorHelper listener on the
 * accelerometer and installs a callback that copies each roll and pitch Event into LevelViewModel.
 * Tab clicks set the view model's mode, and an observer of that mode swaps the tab backgrounds.
 * onPause undoes the registration, so each resume must pair with a pause.
 */
package com.rallavia.mfsshby.module.tools

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.gartatra.weather.module.weather.ObserverFunctionAdapter
import com.rallavia.mfsshby.R
import com.rallavia.mfsshby.databinding.FragmentLevelBinding
import dagger.hilt.android.AndroidEntryPoint
import sensor.SensorHelper

@AndroidEntryPoint
class LevelFragment : Hilt_LevelFragment<FragmentLevelBinding, LevelViewModel>() {
    override val viewModel: LevelViewModel by viewModels()

    // Type 0 follows the selected mode, type 1 takes the sensor readings.
    private class EventCallback(
        private val owner: LevelFragment,
        private val type: Int
    ) : (Any?) -> Unit {
        // The value is cast without a check, so a value of the wrong kind for the given type
        // throws ClassCastException. Any type other than 0 or 1 does nothing.
        override fun invoke(value: Any?) {
            when (type) {
                0 -> {
                    when (value as LevelMode) {
                        LevelMode.HORIZONTAL -> {
                            owner.binding.tabHorizontal.setBackgroundResource(R.drawable.tab_item_selected)
                            owner.binding.tabVertical.setBackgroundResource(R.drawable.tab_item_normal)
                        }
                        LevelMode.VERTICAL -> {
                            owner.binding.tabHorizontal.setBackgroundResource(R.drawable.tab_item_normal)
                            owner.binding.tabVertical.setBackgroundResource(R.drawable.tab_item_selected)
                        }
                    }
                }
                1 -> {
                    val event = value as Event
                    // Both the raw ticks and their formatted text are written on every event, so
                    // either form can be shown. For example, a roll of 9 gives rollText "1.5°".
                    owner.viewModel.rollTicks.value = event.roll
                    owner.viewModel.pitchTicks.value = event.pitch
                    owner.viewModel.rollText.value = LevelViewModel.formatDegrees(event.roll)
                    owner.viewModel.pitchText.value = LevelViewModel.formatDegrees(event.pitch)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        // The manager is fetched once and kept in SensorHelper, and later resumes reuse it. This
        // check is what the `!!` below relies on.
        if (SensorHelper.sensorManager == null) {
            SensorHelper.sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        // Each resume makes a new callback tied to this fragment instance.
        SensorHelper.eventCallback = EventCallback(this, 1)
        SensorHelper.sensorManager!!.registerListener(
            SensorHelper.listener,
            SensorHelper.sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    override fun onPause() {
        super.onPause()
        // Stops readings while paused and lets go of this page; onResume registers again with a
        // new callback.
        SensorHelper.sensorManager?.unregisterListener(SensorHelper.listener)
        SensorHelper.eventCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
        binding.viewModel = viewModel
        binding.tabHorizontal.setOnClickListener { viewModel.mode.value = LevelMode.HORIZONTAL }
        binding.tabVertical.setOnClickListener { viewModel.mode.value = LevelMode.VERTICAL }
        // Because the observer uses viewLifecycleOwner, it gets the current mode at once, so the
        // tabs start on HORIZONTAL. It stops when the view is destroyed.
        viewModel.mode.observe(viewLifecycleOwner, ObserverFunctionAdapter(EventCallback(this, 0)))
    }
}
