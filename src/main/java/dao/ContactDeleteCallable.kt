package dao

import java.util.concurrent.Callable

/** Deletes the saved contact with [id] in a transaction; an id with no row deletes nothing. */
class ContactDeleteCallable(private val dao: ContactDaoImpl, private val id: Long) : Callable<Unit> {
    override fun call() {
        val statement = dao.deleteStatement.acquire()
        statement.bindLong(1, id)
        try {
            dao.db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
            }
        } finally {
            dao.deleteStatement.release(statement)
        }
    }
}
