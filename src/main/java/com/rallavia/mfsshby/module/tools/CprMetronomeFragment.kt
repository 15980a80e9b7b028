/*
 * Runs a CPR compression metronome screen: tapping either button switches between running and
 * paused, a seek bar sets the beat rate, and the view shows a pulsing circle, a compression count
 * and an elapsed clock. Starting resets the count and clock, then launches two coroutines in the
 * view lifecycle scope: a beat job built by restartBeat and a job that refreshes the clock once a
 * second. Pausing cancels both jobs, freezes the clock in pausedElapsed and resets the circle's
 * scale. onDestroyView cancels the jobs and clears running, so neither outlives the view binding
 * they update.
 */
package com.rallavia.mfsshby.module.tools

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import com.rallavia.mfsshby.R
import com.rallavia.mfsshby.databinding.FragmentCprMetronomeBinding
import com.hftn.base.base.BaseVmFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import util.CommonHelpers

@AndroidEntryPoint
class CprMetronomeFragment : Hilt_CprMetronomeFragment<FragmentCprMetronomeBinding>() {
    @JvmField var running = false
    private var beatJob: Job? = null
    private var elapsedJob: Job? = null
    private var pulseAnimator: ObjectAnimator? = null
    var compressionCount = 0
    private var startTime = 0L
    private var pausedElapsed = 0L
    @JvmField var bpm = DEFAULT_BPM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonHelpers.setUpToolPage(this)
        binding.setPage(this)
        binding.beatButton.setOnClickListener { toggleCompressions() }
        binding.beatimageButton.setOnClickListener { toggleCompressions() }
        // This runs before the listener is attached, so no callback fires and bpm keeps
        // DEFAULT_BPM, which equals 100 + 10.
        binding.frequencySeekBar.progress = 10
        binding.frequencySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress is an offset from 100 BPM.
                bpm = 100 + progress
                updateBpmText()
                // Passing false starts a pulse at once with the new rate instead of waiting for
                // the old beat job.
                if (running) restartBeat(false)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
        updateUi()
    }

    override fun onDestroyView() {
        beatJob?.cancel()
        elapsedJob?.cancel()
        stopPulseAnimation()
        running = false
        super.onDestroyView()
    }

    fun toggleCompressions() {
        if (running) {
            running = false
            // Freezes the clock for updateElapsedTime: started at 5,000 ms and paused at 65,500 ms
            // gives 60,500 ms, shown as "01:00".
            pausedElapsed = SystemClock.elapsedRealtime() - startTime
            beatJob?.cancel()
            elapsedJob?.cancel()
            beatJob = null
            elapsedJob = null
            stopPulseAnimation()
            updateUi()
        } else {
            running = true
            // A new start never resumes; the count and the clock both begin again from zero.
            compressionCount = 0
            pausedElapsed = 0L
            startTime = SystemClock.elapsedRealtime()
            updateUi()
            // updateUi has already shown the running state. Passing true skips the pulse that
            // restartBeat would otherwise start here.
            restartBeat(true)
            elapsedJob = viewLifecycleOwner.lifecycleScope.launch {
                // The first refresh happens at once. The running check also ends the loop if
                // pausing clears the flag before the job is cancelled.
                while (isActive && running) {
                    updateElapsedTime()
                    delay(1_000L)
                }
            }
        }
    }

    fun restartBeat(immediately: Boolean) {
        // Cancelling first keeps only one beat loop alive when the rate changes during a run.
        beatJob?.cancel()
        stopPulseAnimation()
        if (!immediately) startPulseAnimation()
        beatJob = viewLifecycleOwner.lifecycleScope.launch {
            // The loop gets the immediately flag and this fragment, and runs in the new job's
            // coroutine scope.
            MetronomeLoopCoroutine(immediately, this@CprMetronomeFragment).run(this)
        }
    }

    /**
     * This syncs every view with running, bpm, compressionCount and the clock. It is called after
     * each change to running.
     */
    private fun updateUi() {
        binding.beatimageButton.setImageResource(if (running) R.drawable.ic_cpr_pause else R.drawable.ic_cpr_start)
        binding.beatStatus.setText(if (running) R.string.cpr_pressing else R.string.cpr_tap_to_start)
        binding.beatButton.contentDescription = getString(
            if (running) R.string.cpr_tap_to_stop else R.string.cpr_tap_to_start
        )
        binding.compressionCount.text = compressionCount.toString()
        updateBpmText()
        updateElapsedTime()
    }

    fun updateBpmText() {
        binding.frequencyValue.text = bpm.toString()
        binding.frequencyLabel.text = getString(R.string.cpr_bpm_value, bpm)
    }

    fun updateElapsedTime() {
        // A running clock reads live from startTime; a paused one shows the frozen value. For
        // example, 125,000 ms gives 125 s, shown as "02:05".
        val elapsed = if (running) SystemClock.elapsedRealtime() - startTime else pausedElapsed
        val totalSeconds = elapsed / 1_000L
        val minutes = totalSeconds / 60L
        val seconds = totalSeconds % 60L
        // Minutes are not wrapped into hours, so 6,000 s shows as "100:00".
        binding.elapsedTime.text = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    }

    fun startPulseAnimation() {
        // Cancelling the previous pulse stops two animators from fighting over the same scale
        // properties.
        pulseAnimator?.cancel()
        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(
            binding.beatCircle,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.08f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.08f, 1f)
        ).apply {
            // One pulse lasts one beat.
            duration = 60_000L / bpm
            interpolator = LinearInterpolator()
            start()
        }
    }

    private fun stopPulseAnimation() {
        pulseAnimator?.cancel()
        pulseAnimator = null
        // The scale is reset because a cancelled animator can leave the circle mid-pulse at up to
        // 1.08.
        binding.beatCircle.scaleX = 1f
        binding.beatCircle.scaleY = 1f
    }

    private companion object {
        /**
         * 110 matches the seek bar's starting progress of 10.
         */
        private const val DEFAULT_BPM = 110
    }
}
