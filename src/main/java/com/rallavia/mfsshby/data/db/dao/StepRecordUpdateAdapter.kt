/*
 * Overwrites the step record row whose day matches the entity, rewriting all four columns from the
 * entity's fields.
 */
package com.rallavia.mfsshby.data.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import app.model.StepRecord

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class StepRecordUpdateAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<StepRecord>(database) {
  /**
   * With no conflict clause SQLite's default ABORT applies; a day that is not stored yet updates
   * nothing.
   */
  public override fun createQuery(): String =
      "UPDATE `step_records` SET `day` = ?,`steps` = ?,`activeMinutes` = ?,`updatedAt` = ? WHERE `day` = ?"

  public override fun bind(statement: SupportSQLiteStatement, entity: StepRecord) {
    statement.bindLong(1, entity.day)
    statement.bindLong(2, entity.steps.toLong())
    val _tmpActiveMinutes: Int? = entity.activeMinutes
    // A null value becomes SQL NULL, clearing any earlier active minutes.
    if (_tmpActiveMinutes == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpActiveMinutes.toLong())
    }
    statement.bindLong(4, entity.updatedAt)
    // Placeholder 5 selects the row, and because it equals placeholder 1, day itself is never
    // changed.
    statement.bindLong(5, entity.day)
  }
}
