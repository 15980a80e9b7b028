/*
 * Room adapter that deletes emergency contacts given whole entities, taking only the id from each
 * one.
 */
package com.rallavia.mfsshby.data.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import app.model.EmergencyContact

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class EmergencyContactDeletionAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<EmergencyContact>(database) {
  public override fun createQuery(): String = "DELETE FROM `emergency_contacts` WHERE `id` = ?"

  public override fun bind(statement: SupportSQLiteStatement, entity: EmergencyContact) {
    // Only the primary key is bound and the other fields are ignored, so a stale copy of a contact
    // still deletes the row with that id.
    statement.bindLong(1, entity.id)
  }
}
