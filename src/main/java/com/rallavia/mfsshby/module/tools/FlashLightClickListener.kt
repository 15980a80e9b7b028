/*
 * Turns a click into the flashlight action picked by the action code given at construction:
 * switching mode, toggling the torch, or starting and stopping a repeating SOS or a one-off Morse
 * send. Sends run as a coroutine in the view lifecycle scope, held in blinkJob. A second click
 * cancels it, and the finally block switches the torch off, clears the flag and refreshes the UI.
 */
package com.rallavia.mfsshby.module.tools

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.rallavia.mfsshby.R
import util.ToastHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** 点击事件捕获（action: 0=常亮, 1=SOS, 2=摩斯, 3=开关, 4=SOS闪烁, 其他=摩斯发送） */
class FlashLightClickListener(
    private val fragment: FlashLightFragment, private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment) {
            when (action) {
                0 -> setMode(FlashMode.NORMAL)
                1 -> setMode(FlashMode.SOS)
                2 -> setMode(FlashMode.MORSE)
                3 -> {
                    val nextOn = !vm.flashOn
                    // The flag and brightness UI change only when setTorch reports success, so a
                    // failed toggle leaves vm.flashOn as it was.
                    if (setTorch(nextOn, strict = true)) {
                        vm.flashOn = nextOn
                        updateBrightnessUi()
                    }
                }
                4 -> { // SOS 闪烁发送
                    // vm.running marks a live SOS loop, so this click acts as a stop; stopping
                    // clears both the SOS and Morse flags.
                    if (vm.running) {
                        blinkJob?.cancel(); blinkJob = null
                        vm.running = false; vm.supported = false
                        turnOffTorch()
                        updateSosUi()
                    } else if (cameraId == null) {
                        ToastHelper.show(this, getString(R.string.flashlight_open_failed))
                    } else {
                        vm.running = true
                        updateSosUi()
                        blinkJob = viewLifecycleOwner.lifecycleScope.launch {
                            try {
                                // Each pass plays the SOS pattern once and then waits seven
                                // UNIT_MS before repeating; the loop ends on cancellation or when
                                // playMorseSymbol returns false.
                                while (isActive && playMorseSymbol("... --- ...")) {
                                    vm.step++
                                    updateSosUi()
                                    delay(FlashLightFragment.UNIT_MS * 7)
                                }
                            } finally {
                                turnOffTorch()
                                vm.running = false
                                if (view != null) updateSosUi()
                            }
                        }
                    }
                }
                else -> { // 摩斯发送
                    // For Morse sending vm.supported is the running flag, so a click while it is
                    // set stops the send.
                    if (vm.supported) {
                        blinkJob?.cancel(); blinkJob = null
                        vm.running = false; vm.supported = false
                        turnOffTorch()
                        updateMorseUi()
                    } else {
                        // Text is trimmed first, so input of only spaces counts as empty.
                        val morse = vm.morseText.trim()
                        when {
                            morse.isEmpty() -> ToastHelper.show(this, getString(R.string.flashlight_morse_empty))
                            cameraId == null -> ToastHelper.show(this, getString(R.string.flashlight_open_failed))
                            else -> {
                                vm.supported = true
                                updateMorseUi()
                                blinkJob = viewLifecycleOwner.lifecycleScope.launch {
                                    try {
                                        sendMorse(morse)
                                    } finally {
                                        turnOffTorch()
                                        vm.supported = false
                                        if (view != null) updateMorseUi()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
