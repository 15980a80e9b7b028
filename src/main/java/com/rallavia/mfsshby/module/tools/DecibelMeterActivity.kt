/*
 * Shows a live sound-level meter. While the screen is started, a MediaRecorder records from the
 * microphone and the SoundRecorder's listener passes integer decibel readings to updateDecibel.
 * updateDecibel sorts each reading into a band, tracks the minimum and maximum since the view was
 * created, and rotates a pointer. onStart builds and starts the recorder, guarded by the recording
 * flag. onStop stops, resets and releases it, then clears the stored reference so the next onStart
 * creates a fresh one.
 */
package com.rallavia.mfsshby.module.tools

import android.media.MediaRecorder
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import audio.SoundRecorder
import com.rallavia.mfsshby.R
import com.rallavia.mfsshby.databinding.ActivityDecibelMeterBinding
import com.hftn.base.base.BaseVmFragment
import java.io.IOException
import util.CommonHelpers
import util.ToastHelper

class DecibelMeterActivity : BaseVmFragment<ActivityDecibelMeterBinding>() {
    /**
     * One SoundRecorder serves the fragment across every start and stop. Only its MediaRecorder is
     * replaced.
     */
    private val recorder by lazy { SoundRecorder() }

    /**
     * This guards against starting twice or stopping a recorder that was never started.
     */
    private var recording = false
    private var minDecibel = 0
    private var maxDecibel = 0
    /**
     * Without this flag, the initial 0 values would always win the minimum.
     */
    private var measured = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonHelpers.setUpToolPage(this)
        binding.setPage(this)
        // These readouts are reset on each view creation, so the extremes cover only the current
        // view.
        minDecibel = 0
        maxDecibel = 0
        measured = false
        binding.decibelValue.text = "0"
        binding.minValue.text = "0"
        binding.maxValue.text = "0"
        binding.decibelStatus.setText(R.string.decibel_status_quiet)
        binding.decibelRange.setText(R.string.decibel_range_quiet)
        binding.decibelValue.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.color_primary)
        )
        // onViewCreated runs before onStart, so the listener is in place before monitoring begins.
        recorder.listener = { decibel -> updateDecibel(decibel) }
        // Posting waits for layout, so the pointer's width and height used for its pivot are
        // measured. A reading of 0 points it to -90 degrees.
        binding.decibelPointer.post { updatePointer(0, false) }
    }

    override fun onStart() {
        super.onStart()
        if (!recording) {
            recording = true
            val mediaRecorder = recorder.mediaRecorder ?: MediaRecorder().also { recorder.mediaRecorder = it }
            try {
                // MediaRecorder requires this order: source, format, encoder, output file,
                // prepare, then start. A call out of order throws IllegalStateException. The
                // maximum duration of 600,000 ms is ten minutes.
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT)
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                mediaRecorder.setOutputFile(recorder.filePath)
                mediaRecorder.setMaxDuration(600000)
                mediaRecorder.prepare()
                mediaRecorder.start()
                // The start time is stamped only after start() succeeds.
                recorder.startTime = System.currentTimeMillis()
                recorder.startMonitoring()
            } catch (e: IllegalStateException) {
                // The flag stays set, so onStop still releases the recorder.
                ToastHelper.showToast(this, "麦克风不可用，无法测量分贝")
            } catch (e: IOException) {
                // prepare() can fail with IOException, for example when the output file cannot be
                // opened. It gets the same message.
                ToastHelper.showToast(this, "麦克风不可用，无法测量分贝")
            }
        }
    }

    override fun onStop() {
        if (recording) {
            recording = false
            // stop() throws if nothing was recorded yet; its own runCatching absorbs that failure,
            // so the recorder is still reset and released. The computed duration is discarded.
            runCatching {
                val mediaRecorder = recorder.mediaRecorder
                if (mediaRecorder == null) {
                    0L
                } else {
                    recorder.stopTime = System.currentTimeMillis()
                    runCatching { mediaRecorder.stop() }
                    mediaRecorder.reset()
                    mediaRecorder.release()
                    // A released MediaRecorder cannot be reused, so clearing the reference makes
                    // onStart build a new one.
                    recorder.mediaRecorder = null
                    recorder.stopTime - recorder.startTime
                }
            }
        }
        super.onStop()
    }

    private fun updateDecibel(decibel: Int) {
        val status: Int
        val range: Int
        val decibelColor: Int
        // Thresholds are checked from highest down and the first match wins: 85 is a warning, 75
        // is high, 50 is active and 39 is quiet. Readings of 70 and above use the error color.
        when {
            decibel >= 80 -> {
                status = R.string.decibel_status_warning
                range = R.string.decibel_range_warning
                decibelColor = R.color.color_error
            }

            decibel >= 70 -> {
                status = R.string.decibel_status_high
                range = R.string.decibel_range_high
                decibelColor = R.color.color_error
            }

            decibel >= 40 -> {
                status = R.string.decibel_status_active
                range = R.string.decibel_range_active
                decibelColor = R.color.color_primary
            }

            else -> {
                status = R.string.decibel_status_quiet
                range = R.string.decibel_range_quiet
                decibelColor = R.color.color_primary
            }
        }
        // The first reading sets both; later ones widen the range.
        if (!measured || decibel < minDecibel) minDecibel = decibel
        if (!measured || decibel > maxDecibel) maxDecibel = decibel
        measured = true
        binding.decibelValue.text = decibel.toString()
        binding.minValue.text = minDecibel.toString()
        binding.maxValue.text = maxDecibel.toString()
        binding.decibelStatus.setText(status)
        binding.decibelRange.setText(range)
        binding.decibelValue.setTextColor(ContextCompat.getColor(requireContext(), decibelColor))
        updatePointer(decibel, true)
    }

    private fun updatePointer(decibel: Int, animate: Boolean) {
        val pointer = binding.decibelPointer
        // Maps 0..120 dB onto -90..90 degrees.
        val angle = -90f + decibel.coerceIn(0, 120) / 120f * 180f
        pointer.pivotX = pointer.width / 2f
        // The pivot sits near the bottom, at 86% of the height, so the pointer swings about its
        // base.
        pointer.pivotY = pointer.height * 0.86f
        if (animate) {
            // Each live reading animates over 250 ms from the current angle, while the initial
            // placement snaps into position.
            pointer.animate().rotation(angle).setDuration(250).start()
        } else {
            pointer.rotation = angle
        }
    }
}
