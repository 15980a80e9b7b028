/*
 * Room access to step_records. getAllSteps hands one prepared query to StepRecordQueryCallable,
 * which reruns it on every table change. saveSteps runs StepRecordInsertCallable as a write
 * transaction that updates the day's row or inserts one.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.model.StepRecord
import com.rallavia.mfsshby.data.db.dao.StepRecordInsertionAdapter
import com.rallavia.mfsshby.data.db.dao.StepRecordUpdateAdapter
import kotlinx.coroutines.flow.Flow

class StepDaoImpl(@JvmField val db: RoomDatabase) : StepDao {
    internal val insertionAdapter = StepRecordInsertionAdapter(db)
    internal val updateAdapter = StepRecordUpdateAdapter(db)

    override fun getAllSteps(): Flow<List<StepRecord>> {
        // This one statement serves every emission of the flow; the callable releases it.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM step_records ORDER BY day ASC", 0)
        return CoroutinesRoom.createFlow(db, false, arrayOf("step_records"), StepRecordQueryCallable(this, query))
    }

    override suspend fun saveSteps(record: StepRecord) {
        CoroutinesRoom.execute(db, true, StepRecordInsertCallable(this, record))
    }
}
