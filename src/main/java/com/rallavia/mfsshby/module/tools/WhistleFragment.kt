/*
 * Plays a bundled whistle sound in three modes, with a slider that sets its pitch. Continuous mode
 * loops a single MediaPlayer. Intermittent and alarm modes run a coroutine that creates a
 * short-lived player for each tone. The click handlers, the pulse loop and refreshUi all share
 * `playing`, `mode`, `frequency` and `player`, and refreshUi redraws the page from them.
 */
package com.rallavia.mfsshby.module.tools

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.rallavia.mfsshby.R
import com.rallavia.mfsshby.databinding.FragmentWhistleBinding
import com.hftn.base.base.BaseVmFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import util.CommonHelpers

@AndroidEntryPoint
class WhistleFragment : Hilt_WhistleFragment<FragmentWhistleBinding>(R.layout.fragment_whistle) {

    @JvmField var playing = false
    @JvmField var mode: WhistleMode = WhistleMode.CONTINUOUS
    @JvmField var frequency = 3000
    /**
     * Holds the most recently started player. In pulsed modes, earlier tones may still be playing,
     * and each releases itself when it completes.
     */
    @JvmField var player: MediaPlayer? = null
    /**
     * The pulse loop's job. It is null in continuous mode and after stopWhistle.
     */
    var pulseJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonHelpers.setUpToolPage(this)
        binding.page = this
        binding.beatimageButton.setOnClickListener { if (playing) stopWhistle() else startWhistle() }
        binding.tabContinuous.setOnClickListener { setMode(WhistleMode.CONTINUOUS) }
        binding.tabIntermittent.setOnClickListener { setMode(WhistleMode.INTERMITTENT) }
        binding.tabAlarm.setOnClickListener { setMode(WhistleMode.ALARM) }
        binding.frequencySeekBar.max = 100
        binding.frequencySeekBar.progress = (frequency - 3000) / 50
        // Progress 0..100 maps to 3000..8000 in steps of 50, e.g. progress 20 gives 4000. The
        // initial progress shows the current `frequency`, and the listener is attached after it is
        // set, so that setting does not change `frequency`.
        binding.frequencySeekBar.setOnSeekBarChangeListener(
            SimpleSeekBarChangeListener { progress ->
                frequency = 3000 + progress * 50
                refreshUi()
            }
        )
        refreshUi()
    }

    override fun onDestroyView() {
        // Stops the sound and cancels the pulse loop when the view goes away.
        stopWhistle()
        super.onDestroyView()
    }

    fun setMode(newMode: WhistleMode) {
        if (mode == newMode) return
        mode = newMode
        // While playing, the whistle restarts so the change can switch between the looping player
        // and the pulse loop. When idle, only the tabs need redrawing.
        if (playing) { stopWhistle(); startWhistle() } else refreshTabs()
    }

    fun startWhistle() {
        playing = true
        refreshUi()
        if (mode == WhistleMode.CONTINUOUS) {
            // Releases any earlier player first, so only one looping player exists at a time.
            releasePlayer()
            // refreshUi ran before this player existed, so the pitch is applied here in the apply
            // block.
            player = MediaPlayer.create(requireContext(), R.raw.whistle)?.apply {
                isLooping = true
                applyPitch(this)
                start()
            }
        } else {
            // The job runs in the view lifecycle scope, so it is also cancelled when the view is
            // destroyed.
            pulseJob = viewLifecycleOwner.lifecycleScope.launch {
                var interval = when (mode) {
                    WhistleMode.INTERMITTENT -> 500L
                    WhistleMode.ALARM -> 200L
                    WhistleMode.CONTINUOUS -> 500L
                }
                // Each pass plays two tones. Intermittent mode waits 500 ms between tones on the
                // first pass and 300 ms after that. Alarm mode plays a tone, waits 200 ms, plays a
                // tone, waits 150 + 70 ms, then resets the interval to 200.
                while (playing && isActive) {
                    playTone()
                    delay(interval)
                    playTone()
                    interval = if (mode == WhistleMode.ALARM) 150L else 300L
                    delay(interval)
                    if (mode == WhistleMode.ALARM) {
                        delay(70L)
                        interval = 200L
                    }
                }
            }
        }
    }

    fun stopWhistle() {
        playing = false
        pulseJob?.cancel()
        pulseJob = null
        releasePlayer()
        refreshUi()
    }

    private fun playTone() {
        // Each tone gets a new player, and this method never stops it. The completion listener
        // releases it, and clears `player` only if no newer tone has replaced it.
        val mediaPlayer = MediaPlayer.create(requireContext(), R.raw.whistle) ?: return
        applyPitch(mediaPlayer)
        player = mediaPlayer
        mediaPlayer.setOnCompletionListener {
            it.release()
            if (player === it) player = null
        }
        mediaPlayer.start()
    }

    // 3000 Hz plays the sound at its natural pitch
    fun applyPitch(player: MediaPlayer) {
        // Pitch is frequency/3000, clamped to 0.5 up to the slider's top of 8000. For example, 3600
        // gives 1.2, and 8000 gives 2.67.
        val pitch = (frequency / 3000f).coerceIn(0.5f, 8000 / 3000f)
        player.playbackParams = player.playbackParams.setPitch(pitch).setSpeed(1f)
    }

    fun releasePlayer() {
        // The listener is detached first, so the completion code does not run for this released
        // player.
        player?.setOnCompletionListener(null)
        player?.release()
        player = null
    }

    fun refreshUi() {
        binding.beatimageButton.setImageResource(if (playing) R.drawable.ic_cpr_pause else R.drawable.ic_cpr_start)
        binding.whistleStatus.setText(if (playing) R.string.whistle_playing else R.string.whistle_tap_to_start)
        binding.whistleCircle.setBackgroundResource(
            if (playing) R.drawable.whistle_circle_active else R.drawable.whistle_circle_idle
        )
        binding.whistleGlow.setBackgroundResource(
            if (playing) R.drawable.whistle_glow_active else R.drawable.whistle_glow_idle
        )
        binding.waveform.setActive(playing)
        refreshTabs()
        binding.frequencyValue.text = frequency.toString()
        // Reapplies pitch to the current player, so moving the slider changes a sounding tone at
        // once.
        player?.let { applyPitch(it) }
    }

    fun refreshTabs() {
        styleTab(binding.tabContinuous, mode == WhistleMode.CONTINUOUS)
        styleTab(binding.tabIntermittent, mode == WhistleMode.INTERMITTENT)
        styleTab(binding.tabAlarm, mode == WhistleMode.ALARM)
    }

    fun styleTab(view: TextView, selected: Boolean) {
        view.setBackgroundResource(if (selected) R.drawable.segment_selected else R.drawable.segment_background)
        view.setTextColor(requireContext().getColor(if (selected) R.color.black else R.color.whistle_text_secondary))
    }
}
