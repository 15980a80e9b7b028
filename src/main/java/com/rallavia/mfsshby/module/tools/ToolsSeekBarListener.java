/*
 * One seek bar listener serves two fragments: index 0 sets the CPR metronome tempo, any other
 * index the whistle frequency. Each change stores the value, refreshes its text, and re-applies
 * playback only if already running.
 */
package com.rallavia.mfsshby.module.tools;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.hftn.base.base.BaseVmFragment;

public final class ToolsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int index;
    public final BaseVmFragment<?> fragment;

    public ToolsSeekBarListener(BaseVmFragment<?> fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    private final void onSeekBarDrag(SeekBar seekBar) {
    }

    private final void onSeekBarEnd(SeekBar seekBar) {
    }

    private final void onSeekBarIdle(SeekBar seekBar) {
    }

    private final void onSeekBarStart(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.index != 0) {
            // Map progress 0..100 to 1000..3600 Hz.
            int hz = ((2600 * progress) / 100) + 1000;
            // The cast throws ClassCastException unless a nonzero index is paired with a
            // WhistleFragment.
            WhistleFragment whistleFragment = (WhistleFragment) this.fragment;
            // Integer division truncates: progress 37 gives 96200 / 100 = 962, so 1962 Hz.
            whistleFragment.frequency = hz;
            whistleFragment.getBinding().frequencyValue.setText(String.valueOf(hz));
            MediaPlayer mediaPlayer = whistleFragment.player;
            if (mediaPlayer != null) {
                whistleFragment.applyPitch(mediaPlayer);
            }
        } else {
            // Progress 20 gives 120 bpm; the change is skipped when the tempo is unchanged.
            int newBpm = progress + 100;
            CprMetronomeFragment cprMetronomeFragment = (CprMetronomeFragment) this.fragment;
            if (newBpm != cprMetronomeFragment.bpm) {
                cprMetronomeFragment.bpm = newBpm;
                cprMetronomeFragment.updateBpmText();
                // A stopped metronome just keeps the new tempo for its next start.
                if (cprMetronomeFragment.running) {
                    cprMetronomeFragment.restartBeat(false);
                }
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
