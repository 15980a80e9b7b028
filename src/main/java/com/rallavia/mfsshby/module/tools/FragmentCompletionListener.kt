/*
 * Handles a finished MediaPlayer for one of two fragments: type 0 is a MagneticFragment, and any
 * other type is a WhistleFragment. It always releases the player. It then clears the fragment's
 * field only if that field still holds the same player, so a newer player started in the meantime
 * is kept.
 */
package com.rallavia.mfsshby.module.tools

import android.media.MediaPlayer
import com.hftn.base.base.BaseVmFragment

class FragmentCompletionListener(
    private val fragment: BaseVmFragment<*>,
    private val type: Int,
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer) {
        when (type) {
            0 -> {
                player.release()
                fragment as MagneticFragment
                if (fragment.mediaPlayer == player) {
                    fragment.mediaPlayer = null
                }
            }
            else -> {
                player.release()
                fragment as WhistleFragment
                if (fragment.player === player) {
                    fragment.player = null
                }
            }
        }
    }
}

/** WhistlePlayLoop's name for this listener; it passes type 1 (the whistle). */
typealias WhistleFragmentListener = FragmentCompletionListener
