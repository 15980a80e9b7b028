/*
 * Drives the CPR metronome beats. On each beat it increments and shows the compression count,
 * vibrates for 35 ms and starts the pulse animation. It stops when the scope is cancelled or
 * fragment.running becomes false.
 */
package com.rallavia.mfsshby.module.tools

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class MetronomeLoopCoroutine(
    private val playImmediately: Boolean,
    private val fragment: CprMetronomeFragment,
) {
    suspend fun run(scope: CoroutineScope) {
        // Beats follow an absolute timeline: each target time is the previous target plus one
        // interval, so late wake-ups do not add drift. At 100 bpm the interval is 600 ms. bpm must
        // not be zero.
        var nextBeatNanos = SystemClock.elapsedRealtimeNanos()
        if (!playImmediately) nextBeatNanos += 60_000_000_000L / fragment.bpm
        while (scope.isActive && fragment.running) {
            val waitNanos = nextBeatNanos - SystemClock.elapsedRealtimeNanos()
            if (waitNanos > 0) {
                // Rounds up to whole milliseconds, so 1 ns remaining waits 1 ms. Looping back
                // rechecks the clock, so an early wake-up waits again instead of beating.
                delay((waitNanos + 999_999L) / 1_000_000L)
                continue
            }
            fragment.compressionCount++
            fragment.binding.compressionCount.text = fragment.compressionCount.toString()
            val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (fragment.requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                fragment.requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
            if (vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(35, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    @Suppress("DEPRECATION")
                    vibrator.vibrate(35)
                }
            }
            fragment.startPulseAnimation()
            // bpm is read on every beat, so a change takes effect from the next beat.
            nextBeatNanos += 60_000_000_000L / fragment.bpm
        }
    }
}
