package com.rallavia.mfsshby.module.base

import app.model.StepRecord
import com.rallavia.mfsshby.module.step.StepFragment
import kotlinx.coroutines.flow.FlowCollector

/** Collects the step records; kind 1 is the steps page, which keeps each list and redraws. */
class StepRecordCollector(private val fragment: StepFragment, private val kind: Int) :
    FlowCollector<List<StepRecord>> {
    override suspend fun emit(value: List<StepRecord>) {
        when (kind) {
            1 -> {
                fragment.records = value
                fragment.updateSummary()
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
