/*
 * Room access to the emergency_contacts table. insert and deleteById run their work through
 * CoroutinesRoom.execute as write transactions. getAllFlow builds a flow that reruns its query
 * whenever the table is invalidated.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.model.EmergencyContact
import com.rallavia.mfsshby.data.db.dao.EmergencyContactDeleteStatement
import com.rallavia.mfsshby.data.db.dao.EmergencyContactInsertionAdapter
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

class ContactDaoImpl(@JvmField val db: RoomDatabase) : EmergencyContactDao {
    private val insertionAdapter = EmergencyContactInsertionAdapter(db)
    /**
     * Internal so that ContactDeleteCallable can acquire, bind and release this shared statement.
     */
    internal val deleteStatement = EmergencyContactDeleteStatement(db)

    override suspend fun insert(contact: EmergencyContact): Long =
        CoroutinesRoom.execute(db, true, Callable {
            // The explicit transaction makes the insert and the id read one atomic step;
            // endTransaction in finally rolls back if the adapter throws.
            db.beginTransaction()
            try {
                val id = insertionAdapter.insertAndReturnId(contact)
                db.setTransactionSuccessful()
                id
            } finally {
                db.endTransaction()
            }
        })

    override fun getAllFlow(): Flow<List<EmergencyContact>> =
        CoroutinesRoom.createFlow(db, false, arrayOf("emergency_contacts"), Callable {
            // A fresh statement is acquired on every run of the flow and released in the finally
            // below, so reruns never share one.
            val statement = RoomSQLiteQuery.acquire("SELECT * FROM emergency_contacts ORDER BY id ASC", 0)
            val cursor = query(db, statement, false, null)
            try {
                // Columns are found by name, so the table's column order does not matter; a
                // missing column throws here before any row is read.
                val id = getColumnIndexOrThrow(cursor, "id")
                val name = getColumnIndexOrThrow(cursor, "name")
                val relationship = getColumnIndexOrThrow(cursor, "relationship")
                val phoneNumber = getColumnIndexOrThrow(cursor, "phoneNumber")
                // builtIn is stored as an integer: any nonzero value reads as true.
                val builtIn = getColumnIndexOrThrow(cursor, "builtIn")
                val createdAt = getColumnIndexOrThrow(cursor, "createdAt")
                // Sized to the row count, e.g. 3 contacts gives capacity 3 and an empty table an
                // empty list.
                val contacts = ArrayList<EmergencyContact>(cursor.count)
                while (cursor.moveToNext()) {
                    contacts.add(
                        EmergencyContact(
                            cursor.getLong(id), cursor.getString(name), cursor.getString(relationship),
                            cursor.getString(phoneNumber), cursor.getInt(builtIn) != 0, cursor.getLong(createdAt)
                        )
                    )
                }
                contacts
            } finally {
                cursor.close()
                statement.release()
            }
        })

    override suspend fun deleteById(id: Long) {
        // The callable reads this DAO's deleteStatement and db.
        CoroutinesRoom.execute(db, true, ContactDeleteCallable(this, id))
    }
}
