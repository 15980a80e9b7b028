/*
 * Writes the level mode into the view model on click: action 0 picks horizontal and any other code
 * picks vertical.
 */
package com.rallavia.mfsshby.module.tools

import android.view.View

/** 模式切换点击 */
class LevelModeClickListener(
    private val fragment: LevelFragment, private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment) {
            when (action) {
                0 -> viewModel.mode.value = LevelMode.HORIZONTAL
                else -> viewModel.mode.value = LevelMode.VERTICAL
            }
        }
    }
}
