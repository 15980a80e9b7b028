/*
 * A reusable Room statement that deletes one emergency contact by id; the caller binds that id to
 * placeholder 1 before running it.
 */
package com.rallavia.mfsshby.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class EmergencyContactDeleteStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM emergency_contacts WHERE id = ?"
}
