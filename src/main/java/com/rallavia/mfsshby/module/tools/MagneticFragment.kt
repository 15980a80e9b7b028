/*
 * Runs a magnetic-field measuring screen that reads the device magnetometer through a sensor
 * listener and keeps its state in MagneticViewModel. The sensor is looked up once when the view is
 * created. Each onStart then reloads alert settings from encrypted preferences, resets readings
 * and display to zero, and registers the listener. onStop and onDestroyView both call
 * stopMeasuring, so measuring runs only while the fragment is started, and the listening flag
 * keeps registration and unregistration paired.
 */
package com.rallavia.mfsshby.module.tools

import android.content.Context
import android.content.SharedPreferences
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.LayoutInflaterCompat
import androidx.fragment.app.viewModels
import com.rallavia.mfsshby.R
import com.rallavia.mfsshby.databinding.FragmentMagneticBinding
import com.rallavia.mfsshby.module.compass.MagneticSensorListener
import com.hftn.base.base.BaseVmFragment
import dagger.hilt.android.AndroidEntryPoint
import inflater.LayoutInflaterFactory
import prefs.EncryptedPreferences
import util.CommonHelpers

@AndroidEntryPoint
class MagneticFragment: Hilt_MagneticFragment<FragmentMagneticBinding>() {

    val viewModel: MagneticViewModel by viewModels()

    lateinit var sensorManager: SensorManager
    /**
     * Stays null on devices without a magnetic-field sensor; onStart then shows the unavailable
     * status and a toast instead of registering.
     */
    var magneticSensor: Sensor? = null
    /**
     * Holds the boolean returned by registerListener, so it stays false if registration fails; it
     * prevents double registration in onStart and a second unregister in stopMeasuring.
     */
    var listening: Boolean = false
    var lastEventTime: Long = 0L
    var mediaPlayer: MediaPlayer? = null

    val sensorListener: MagneticSensorListener = MagneticSensorListener(1, this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Installs the custom factory before super inflates the layout, so views created during
        // inflation pass through it.
        LayoutInflaterCompat.setFactory2(inflater, LayoutInflaterFactory(requireActivity(), inflater))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        stopMeasuring()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.page = this
        CommonHelpers.setUpToolPage(this)
        val service: SensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager = service
        magneticSensor = service.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
    }

    override fun onStart() {
        super.onStart()
        val prefs: SharedPreferences = EncryptedPreferences.getPreferences(requireContext())
        // When a key is absent the defaults apply: threshold 100, vibration on, sound on, matching
        // the view model's initial values.
        viewModel.alertThreshold.value = prefs.getFloat("ci_alert_threshold", 100f)
        viewModel.vibrateEnabled.value = prefs.getBoolean("ci_vibrate", true)
        viewModel.soundEnabled.value = prefs.getBoolean("ci_sound", true)
        dataBinding.magneticValue.text = "0"
        dataBinding.magneticGauge.magneticValue = 0f
        dataBinding.magneticStatus.setText(R.string.magnetic_status_waiting)
        val normalColor: Int = ContextCompat.getColor(requireContext(), R.color.magnetic_normal)
        dataBinding.magneticValue.setTextColor(normalColor)
        dataBinding.magneticUnit.setTextColor(normalColor)
        // Resetting on every start keeps the peak and minimum from an earlier session from
        // carrying over after the screen returns.
        viewModel.magneticValue.value = 0f
        viewModel.peakValue.value = 0f
        viewModel.minValue.value = 0f
        viewModel.alerting.value = false
        lastEventTime = 0L
        val sensor: Sensor? = magneticSensor
        if (sensor != null) {
            if (!listening) {
                listening = sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI)
            }
            viewModel.listeningState.value = listening
        } else {
            dataBinding.magneticStatus.setText(R.string.magnetic_sensor_unavailable)
            Toast.makeText(requireContext(), R.string.magnetic_sensor_unavailable, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onStop() {
        stopMeasuring()
        super.onStop()
    }

    /**
     * From API 31 (S) the vibrator comes from VibratorManager; older versions use the deprecated
     * VIBRATOR_SERVICE lookup, hence the suppression.
     */
    @Suppress("DEPRECATION")
    val vibrator: Vibrator get() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

    fun stopMeasuring() {
        // Unregister only when registered. listening only becomes true in onStart, after
        // onViewCreated has set sensorManager, so the lateinit is initialized here.
        if (listening) {
            sensorManager.unregisterListener(sensorListener)
            listening = false
        }
        viewModel.listeningState.value = false
        viewModel.alerting.value = false
        // The vibrator getter calls requireContext, which throws once the fragment is detached, so
        // cancelling is skipped then.
        if (isAdded) {
            vibrator.cancel()
        }
        // Nulling after release lets a repeated call, such as onStop followed by onDestroyView,
        // skip the player.
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
