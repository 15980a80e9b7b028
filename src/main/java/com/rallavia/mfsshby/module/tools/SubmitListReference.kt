/*
 * A suspend function object that hands each emitted contact list to the adapter's submitList, used
 * as the action for collectLatest.
 */
package com.rallavia.mfsshby.module.tools

import com.hftn.base.base.BaseAdapter
import app.model.EmergencyContact

class SubmitListReference(private val receiver: BaseAdapter<EmergencyContact>) :
    suspend (List<EmergencyContact>) -> Unit {
    override suspend fun invoke(value: List<EmergencyContact>) {
        receiver.submitList(value)
    }
}
