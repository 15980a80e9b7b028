/*
 * Collects earthquake updates only while the fragment's view is started, cancelling on stop and
 * restarting when started again.
 */
package com.rallavia.mfsshby.module.tools

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class EarthquakeLifecycleCollector(private val fragment: EarthQuakeFragment) {
    suspend fun run() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, EarthquakeFlowCollector(fragment))
    }
}
