/*
 * Implements MyDatabase for Room. createOpenHelper wires a RoomOpenHelper whose delegate creates,
 * drops and opens the emergency_contacts and step_records tables. The invalidation tracker watches
 * those two tables, and both DAO accessors read one lazily built DatabaseDaoImpl. clearAllTables
 * empties both tables in one transaction and then compacts the file.
 */
package com.gartatra.weather.data.dao

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.DatabaseDaoImpl
import dao.EmergencyContactDao
import dao.StepDao

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class MyDatabase_Impl : MyDatabase() {
    /**
     * This object is built on the first DAO access, once per database instance, and both accessors
     * return members of it.
     */
    private val daos: Lazy<DatabaseDaoImpl> = lazy { DatabaseDaoImpl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(VERSION) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `emergency_contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `relationship` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `builtIn` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)")
                // day is the primary key, so each day has at most one row; activeMinutes is the
                // only nullable column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `step_records` (`day` INTEGER NOT NULL, `steps` INTEGER NOT NULL, `activeMinutes` INTEGER, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`day`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The fixed id with INSERT OR REPLACE keeps a single row, so creating the tables
                // again overwrites the stored hash instead of adding a row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(?, ?)", arrayOf<Any>(42, IDENTITY_HASH))
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `emergency_contacts`")
                db.execSQL("DROP TABLE IF EXISTS `step_records`")
                // Registered callbacks are told of the drop only after both tables are gone.
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // The database is stored and the tracker set up before the callbacks run, so the
                // callbacks see a ready database.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }
        }, IDENTITY_HASH, IDENTITY_HASH)
        val sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(callback).build()
        return config.sqliteOpenHelperFactory.create(sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), "emergency_contacts", "step_records")

    override fun clearAllTables() {
        // This fails at once on the main thread, since the deletes and VACUUM block.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `emergency_contacts`")
            db.execSQL("DELETE FROM `step_records`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // This runs even when a delete throws; the checkpoint moves write-ahead log content
            // into the main file before compaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open, for example when this was called inside one.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
        mapOf(EmergencyContactDao::class.java to emptyList(), StepDao::class.java to emptyList())

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = emptySet()

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        emptyList()

    override fun emergencyContactDao(): EmergencyContactDao = daos.value.contactDao

    override fun stepDao(): StepDao = daos.value.stepDao

    private companion object {
        /**
         * The open helper checks this version; a schema change needs a higher value and a
         * migration.
         */
        const val VERSION = 1
        // Changes with the schema; Room compares it with the one stored in the database file.
        const val IDENTITY_HASH = "6f1c2b7e0d3a4c5b8e9f1a2b3c4d5e6f"
    }
}
