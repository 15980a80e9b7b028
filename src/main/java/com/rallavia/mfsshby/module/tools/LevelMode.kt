/*
 * The two orientations that the page's tabs switch LevelViewModel.mode between.
 */
package com.rallavia.mfsshby.module.tools

enum class LevelMode {
    HORIZONTAL, VERTICAL
}
