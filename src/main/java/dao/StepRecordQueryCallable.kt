/*
 * Turns the step_records rows of a query into StepRecord objects, once per flow emission. The
 * callable owns its statement. Only the cursor is closed after each call; the statement is kept
 * for reuse.
 */
package dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.model.StepRecord
import java.util.concurrent.Callable

/** Runs [statement] on step_records each time it is called; it is released with this callable. */
class StepRecordQueryCallable(private val dao: StepDaoImpl, private val statement: RoomSQLiteQuery) :
    Callable<List<StepRecord>> {
    override fun call(): List<StepRecord> {
        val cursor = query(dao.db, statement, false, null)
        try {
            val day = getColumnIndexOrThrow(cursor, "day")
            val steps = getColumnIndexOrThrow(cursor, "steps")
            // activeMinutes may be SQL NULL, which is read as null rather than a number.
            val activeMinutes = getColumnIndexOrThrow(cursor, "activeMinutes")
            val updatedAt = getColumnIndexOrThrow(cursor, "updatedAt")
            val records = ArrayList<StepRecord>(cursor.count)
            while (cursor.moveToNext()) {
                records.add(
                    StepRecord(
                        cursor.getLong(day), cursor.getInt(steps),
                        if (cursor.isNull(activeMinutes)) null else cursor.getInt(activeMinutes),
                        cursor.getLong(updatedAt)
                    )
                )
            }
            return records
        } finally {
            // The statement stays open here so that the next call can run it again.
            cursor.close()
        }
    }

    /**
     * The statement is released only when this callable is garbage-collected.
     */
    protected fun finalize() {
        statement.release()
    }
}
