/*
 * Pushes every list from the view model's contacts flow into the SOS adapter. The adapter is read
 * from the ref once, when collect starts, so it must already be set; otherwise
 * UninitializedPropertyAccessException is thrown.
 */
package com.rallavia.mfsshby.module.tools

import com.hftn.base.base.BaseAdapter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest
import app.model.EmergencyContact

class SosListCollector(
    private val sosFragment: SosFragment,
    private val adapterRef: Ref.ObjectRef<BaseAdapter<EmergencyContact>>,
) {
    suspend fun collect() {
        sosFragment.viewModel.contacts.collectLatest(
            SubmitListReference(adapterRef.element ?: throw UninitializedPropertyAccessException("adapter"))
        )
    }
}
