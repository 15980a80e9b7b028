/*
 * Restarts loadStepRecords each time the view lifecycle reaches STARTED and cancels it when the
 * lifecycle drops below STARTED.
 */
package com.rallavia.mfsshby.module.step

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * 在视图至少处于 STARTED 状态时收集步数记录。
 */
suspend fun StepFragment.collectStepRecords() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        loadStepRecords()
    }
}
