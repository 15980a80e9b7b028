/*
 * Inserts one daily step record, binding the day, step count, optional active minutes and update
 * time in the column order of the query.
 */
package com.rallavia.mfsshby.data.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import app.model.StepRecord

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class StepRecordInsertionAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<StepRecord>(database) {
  /**
   * There is no OR REPLACE here, so a row that breaks a table constraint makes the insert fail
   * rather than overwrite the existing row.
   */
  public override fun createQuery(): String =
      "INSERT INTO `step_records` (`day`,`steps`,`activeMinutes`,`updatedAt`) VALUES (?,?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement, entity: StepRecord) {
    statement.bindLong(1, entity.day)
    statement.bindLong(2, entity.steps.toLong())
    val _tmpActiveMinutes: Int? = entity.activeMinutes
    // A null activeMinutes is stored as SQL NULL, not 0, keeping an unknown value distinct from
    // zero minutes.
    if (_tmpActiveMinutes == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpActiveMinutes.toLong())
    }
    statement.bindLong(4, entity.updatedAt)
  }
}
