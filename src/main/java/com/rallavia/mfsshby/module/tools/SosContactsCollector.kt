/*
 * Collects SOS contacts into the adapter only while the fragment's view is started, restarting
 * after each stop.
 */
package com.rallavia.mfsshby.module.tools

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.hftn.base.base.BaseAdapter
import kotlin.jvm.internal.Ref
import app.model.EmergencyContact

/**
 * The adapter comes in a mutable box shared with the caller.
 */
class SosContactsCollector(private val fragment: SosFragment, private val adapter: Ref.ObjectRef<BaseAdapter<EmergencyContact>>) {
    suspend fun run() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { SosListCollector(fragment, adapter).collect() }
    }
}
