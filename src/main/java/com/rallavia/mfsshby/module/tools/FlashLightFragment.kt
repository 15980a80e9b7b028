package com.rallavia.mfsshby.module.tools

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.factory.LazyProvider
import com.rallavia.mfsshby.R
import com.rallavia.mfsshby.databinding.FragmentFlashLightBinding
import com.rallavia.mfsshby.module.compass.CompassLambdaDispatcher
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import util.ToastHelper

/**
 * 手电筒页：常亮（开关与亮度）、SOS 闪烁、摩斯码发送。The torch is the flash of the first camera
 * that has one; every switch goes through [setTorch], so the page follows only a switch that
 * worked.
 */
@AndroidEntryPoint
class FlashLightFragment : Hilt_FlashLightFragment<FragmentFlashLightBinding>() {

    val viewModel: FlashLightViewModel by viewModels()

    val vm: FlashLightViewModel get() = viewModel

    private val cameraManager: CameraManager by lazy { LazyProvider(4, this).invoke() as CameraManager }

    /** The camera whose flash is the torch; null when no camera has a flash. */
    var cameraId: String? = null

    /** Torch strength levels the flash offers (API 33); 1 means only on and off. */
    @JvmField
    var maxTorchStrength = 1

    /** True while the Morse input is being rewritten, so its watcher skips that change. */
    var flashActive = false

    /** The running SOS or Morse blinking. */
    var blinkJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findTorchCamera()
        binding.tabNormal.setOnClickListener(FlashLightClickListener(this, 0))
        binding.tabSos.setOnClickListener(FlashLightClickListener(this, 1))
        binding.tabMorse.setOnClickListener(FlashLightClickListener(this, 2))
        binding.normalButton.setOnClickListener(FlashLightClickListener(this, 3))
        binding.sosButton.setOnClickListener(FlashLightClickListener(this, 4))
        binding.morseButton.setOnClickListener(FlashLightClickListener(this, 5))
        binding.brightnessSeekBar.progress = vm.brightness
        binding.brightnessSeekBar.setOnSeekBarChangeListener(FlashLightSeekBarListener(this, binding))
        binding.morseInput.addTextChangedListener(MorseInputWatcher(this, binding))
        binding.morseInput.setText(vm.morseText)
        setMode(vm.mode)
    }

    override fun onDestroyView() {
        // Leaving the page puts the torch out; on a configuration change it stays on for the new view.
        if (vm.flashOn && !requireActivity().isChangingConfigurations) {
            turnOffTorch()
            vm.flashOn = false
        }
        super.onDestroyView()
    }

    private fun findTorchCamera() {
        try {
            val id = cameraManager.cameraIdList.firstOrNull {
                cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            }
            cameraId = id
            if (id != null && Build.VERSION.SDK_INT >= 33) {
                maxTorchStrength = cameraManager.getCameraCharacteristics(id)
                    .get(CameraCharacteristics.FLASH_INFO_STRENGTH_MAXIMUM_LEVEL) ?: 1
            }
        } catch (e: CameraAccessException) {
            cameraId = null
        }
    }

    /** Shows [mode]; leaving a mode stops its blinking and puts the torch out. */
    fun setMode(mode: FlashMode) {
        if (mode != vm.mode) {
            blinkJob?.cancel(); blinkJob = null
            vm.running = false; vm.supported = false
            if (vm.flashOn && setTorch(false, strict = false)) vm.flashOn = false
            vm.mode = mode
        }
        binding.tabNormal.setBackgroundResource(if (mode == FlashMode.NORMAL) R.drawable.segment_selected else R.drawable.segment_background)
        binding.tabSos.setBackgroundResource(if (mode == FlashMode.SOS) R.drawable.segment_selected else R.drawable.segment_background)
        binding.tabMorse.setBackgroundResource(if (mode == FlashMode.MORSE) R.drawable.segment_selected else R.drawable.segment_background)
        binding.normalContent.visibility = if (mode == FlashMode.NORMAL) View.VISIBLE else View.GONE
        binding.sosContent.visibility = if (mode == FlashMode.SOS) View.VISIBLE else View.GONE
        binding.morseContent.visibility = if (mode == FlashMode.MORSE) View.VISIBLE else View.GONE
        updateBrightnessUi()
        updateSosUi()
        updateMorseUi()
    }

    /**
     * Switches the torch and tells whether it worked. Without a camera, or when the camera
     * refuses, [strict] shows the open-failed toast.
     */
    fun setTorch(on: Boolean, strict: Boolean): Boolean {
        if (cameraId == null) {
            if (strict) ToastHelper.show(this, getString(R.string.flashlight_open_failed))
            return false
        }
        return applyTorch(on, strict)
    }

    /** The camera call: on API 33 a flash with strength levels lights at the chosen brightness. */
    fun applyTorch(on: Boolean, strict: Boolean): Boolean {
        val id = cameraId ?: return false
        return try {
            if (on && Build.VERSION.SDK_INT >= 33 && maxTorchStrength > 1) {
                cameraManager.turnOnTorchWithStrengthLevel(id, (vm.brightness * maxTorchStrength / 100).coerceIn(1, maxTorchStrength))
            } else {
                cameraManager.setTorchMode(id, on)
            }
            true
        } catch (e: CameraAccessException) {
            if (strict) ToastHelper.show(this, getString(R.string.flashlight_open_failed))
            false
        } catch (e: IllegalArgumentException) {
            if (strict) ToastHelper.show(this, getString(R.string.flashlight_open_failed))
            false
        }
    }

    fun turnOffTorch() {
        setTorch(false, strict = false)
    }

    fun updateBrightnessUi() {
        binding.normalButton.setText(if (vm.flashOn) R.string.flashlight_turn_off else R.string.flashlight_turn_on)
        binding.normalButton.setCompoundDrawablesWithIntrinsicBounds(0, if (vm.flashOn) R.drawable.flash_on else R.drawable.flash_off, 0, 0)
        // Without strength levels the slider has nothing to set, so a note shows instead.
        val adjustable = Build.VERSION.SDK_INT >= 33 && maxTorchStrength > 1
        binding.brightnessSeekBar.visibility = if (adjustable) View.VISIBLE else View.GONE
        binding.brightnessValue.visibility = if (adjustable) View.VISIBLE else View.GONE
        binding.brightnessUnsupported.visibility = if (adjustable) View.GONE else View.VISIBLE
        binding.brightnessValue.text = getString(R.string.flashlight_brightness_value, vm.brightness)
    }

    fun updateSosUi() {
        binding.sosButton.setText(if (vm.running) R.string.flashlight_sos_stop else R.string.flashlight_sos_start)
        binding.sosCount.text = getString(R.string.flashlight_sos_count, vm.step)
    }

    fun updateMorseUi() {
        binding.morseButton.setText(if (vm.supported) R.string.flashlight_morse_stop else R.string.flashlight_morse_send)
        binding.morseInput.isEnabled = !vm.supported
    }

    /**
     * Blinks [code] ('.', '-', ' ' between letters, '/' between words) at [UNIT_MS] a unit: a dot
     * is one unit lit, a dash three, one dark unit after each, three between letters and seven
     * between words. False when the torch could not be lit.
     */
    suspend fun playMorseSymbol(code: String): Boolean {
        for (symbol in code) {
            when (symbol) {
                '.', '-' -> {
                    if (!setTorch(true, strict = false)) return false
                    delay(if (symbol == '.') UNIT_MS else UNIT_MS * 3)
                    setTorch(false, strict = false)
                    delay(UNIT_MS)
                }
                ' ', '/' -> delay(UNIT_MS * 2)
            }
        }
        return true
    }

    suspend fun sendMorse(text: String) {
        playMorseSymbol(formatMorseText(text))
    }

    companion object {
        /** One Morse unit; the SOS pause of 1400 ms is a word gap of seven. */
        const val UNIT_MS = 200L

        val MORSE_TABLE: Map<Char, String> = mapOf(
            'A' to ".-", 'B' to "-...", 'C' to "-.-.", 'D' to "-..", 'E' to ".", 'F' to "..-.",
            'G' to "--.", 'H' to "....", 'I' to "..", 'J' to ".---", 'K' to "-.-", 'L' to ".-..",
            'M' to "--", 'N' to "-.", 'O' to "---", 'P' to ".--.", 'Q' to "--.-", 'R' to ".-.",
            'S' to "...", 'T' to "-", 'U' to "..-", 'V' to "...-", 'W' to ".--", 'X' to "-..-",
            'Y' to "-.--", 'Z' to "--..",
            '0' to "-----", '1' to ".----", '2' to "..---", '3' to "...--", '4' to "....-",
            '5' to ".....", '6' to "-....", '7' to "--...", '8' to "---..", '9' to "----.",
        )

        /** "SOS HI" gives "... --- ... / .... ..": letters apart by a space, words by " / ". */
        @JvmStatic
        fun formatMorseText(text: String): String =
            text.split(' ').filter { it.isNotEmpty() }.map(CompassLambdaDispatcher(1)).joinToString(" / ")
    }
}
