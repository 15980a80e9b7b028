package com.rallavia.mfsshby.module.tools

import android.widget.SeekBar

/**
 * Seek bar listener that hands every progress change, from the user or from code, to [onProgress].
 */
class SimpleSeekBarChangeListener(private val onProgress: (Int) -> Unit) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = onProgress(progress)

    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
}
