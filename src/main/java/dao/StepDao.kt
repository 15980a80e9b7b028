package dao

import app.model.StepRecord
import kotlinx.coroutines.flow.Flow

/** Daily step records (table step_records), one row a day. */
interface StepDao {
    /** Every record ordered by day, emitted again whenever the table changes. */
    fun getAllSteps(): Flow<List<StepRecord>>

    /** Inserts the record, or updates the row of its day when there is one. */
    suspend fun saveSteps(record: StepRecord)
}
