/*
 * Refreshes the fragment's elapsed-time display every 200 ms until the scope is cancelled. Unlike
 * the beat loop, it does not check fragment.running.
 */
package com.rallavia.mfsshby.module.tools

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class MetronomeTickerCoroutine(private val fragment: CprMetronomeFragment) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            fragment.updateElapsedTime()
            delay(200L)
        }
    }
}
