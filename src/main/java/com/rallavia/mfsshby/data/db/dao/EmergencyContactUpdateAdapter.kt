/*
 * Updates an existing emergency contact row, rewriting all six columns; the row to change is found
 * by the entity's id.
 */
package com.rallavia.mfsshby.data.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import app.model.EmergencyContact

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class EmergencyContactUpdateAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<EmergencyContact>(database) {
  /**
   * OR ABORT makes a constraint failure stop this statement and undo its changes; an id with no
   * matching row changes zero rows and raises no error.
   */
  public override fun createQuery(): String =
      "UPDATE OR ABORT `emergency_contacts` SET `id` = ?,`name` = ?,`relationship` = ?,`phoneNumber` = ?,`builtIn` = ?,`createdAt` = ? WHERE `id` = ?"

  public override fun bind(statement: SupportSQLiteStatement, entity: EmergencyContact) {
    statement.bindLong(1, entity.id)
    statement.bindString(2, entity.name)
    statement.bindString(3, entity.relationship)
    statement.bindString(4, entity.phoneNumber)
    val _tmp: Int = if (entity.builtIn) 1 else 0
    statement.bindLong(5, _tmp.toLong())
    statement.bindLong(6, entity.createdAt)
    // Placeholder 7 is the WHERE id, equal to placeholder 1, so the id column is rewritten with
    // its own value and never moves.
    statement.bindLong(7, entity.id)
  }
}
