/*
 * Plays the whistle sound repeatedly while the fragment's playing flag is set and the coroutine is
 * active, pacing each play by mode.
 */
package com.rallavia.mfsshby.module.tools

import android.media.MediaPlayer
import com.rallavia.mfsshby.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class WhistlePlayLoop(private val fragment: WhistleFragment) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive && fragment.playing) {
            // Intermittent mode plays bursts of three whistles per cycle.
            val cycleRepeats = if (fragment.mode == WhistleMode.INTERMITTENT) 3 else 1
            repeat(cycleRepeats) {
                // Returns from run, ending the loop as soon as playing is cleared mid-burst.
                if (!fragment.playing) return
                // A new player is made only when none is sounding, so a whistle still playing is
                // not cut off.
                if (fragment.player?.isPlaying != true) {
                    fragment.releasePlayer()
                    fragment.player = MediaPlayer.create(fragment.requireContext(), R.raw.whistle)?.also { mp ->
                        fragment.applyPitch(mp)
                        mp.setOnCompletionListener(WhistleFragmentListener(fragment, 1))
                        mp.start()
                    }
                }
                delay(if (fragment.mode == WhistleMode.INTERMITTENT) 280L else 850L)
            }
            // An intermittent cycle is 3 × 280 + 1000 = 1840 ms; other modes take 850 + 650 = 1500
            // ms.
            delay(if (fragment.mode == WhistleMode.INTERMITTENT) 1000L else 650L)
        }
    }
}
