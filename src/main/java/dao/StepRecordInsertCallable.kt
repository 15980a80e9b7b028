package dao

import app.model.StepRecord
import java.util.concurrent.Callable

/** Saves [record] in a transaction: its day's row is updated, or inserted when the day has none. */
class StepRecordInsertCallable(private val dao: StepDaoImpl, private val record: StepRecord) : Callable<Unit> {
    override fun call() {
        dao.db.beginTransaction()
        try {
            if (dao.updateAdapter.handle(record) == 0) {
                dao.insertionAdapter.insert(record)
            }
            dao.db.setTransactionSuccessful()
        } finally {
            dao.db.endTransaction()
        }
    }
}
