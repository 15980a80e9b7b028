package dao

import app.model.EmergencyContact
import kotlinx.coroutines.flow.Flow

/** The saved emergency contacts (table emergency_contacts). */
interface EmergencyContactDao {
    /** Returns the row id; an id of 0 lets the table assign one. */
    suspend fun insert(contact: EmergencyContact): Long

    /** Every saved contact in id order, emitted again whenever the table changes. */
    fun getAllFlow(): Flow<List<EmergencyContact>>

    suspend fun deleteById(id: Long)
}
