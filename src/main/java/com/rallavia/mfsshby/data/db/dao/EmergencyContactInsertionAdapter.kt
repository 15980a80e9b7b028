/*
 * Binds an emergency contact's six columns into an insert-or-replace statement, so saving a
 * contact whose id already exists overwrites that row instead of failing.
 */
package com.rallavia.mfsshby.data.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import app.model.EmergencyContact

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class EmergencyContactInsertionAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<EmergencyContact>(database) {
  /**
   * nullif(?, 0) turns id 0 into NULL so SQLite assigns a fresh rowid: id 0 inserts a new row,
   * while id 5 replaces row 5.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `emergency_contacts` (`id`,`name`,`relationship`,`phoneNumber`,`builtIn`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement, entity: EmergencyContact) {
    statement.bindLong(1, entity.id)
    statement.bindString(2, entity.name)
    statement.bindString(3, entity.relationship)
    statement.bindString(4, entity.phoneNumber)
    // builtIn is stored as integer 1 or 0 because SQLite has no boolean type.
    val _tmp: Int = if (entity.builtIn) 1 else 0
    statement.bindLong(5, _tmp.toLong())
    statement.bindLong(6, entity.createdAt)
  }
}
