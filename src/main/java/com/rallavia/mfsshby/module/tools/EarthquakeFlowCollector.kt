package com.rallavia.mfsshby.module.tools

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class EarthquakeFlowCollector(private val fragment: EarthQuakeFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * collectLatest cancels the block for an older list if a newer one arrives before it finishes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Store each new earthquake list on the fragment and redraw it.
        fragment.viewModel.earthquakes.collectLatest { list ->
            fragment.earthquakes = list
            fragment.updateList()
        }
    }
}
