package com.gartatra.weather.data.dao

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.EmergencyContactDao
import dao.StepDao

/** The app's database: emergency contacts and daily step records. Room builds [MyDatabase_Impl]. */
abstract class MyDatabase : RoomDatabase() {
    abstract fun emergencyContactDao(): EmergencyContactDao

    abstract fun stepDao(): StepDao

    companion object {
        const val NAME = "my_database"

        @JvmStatic
        fun create(context: Context): MyDatabase =
            Room.databaseBuilder(context, MyDatabase::class.java, NAME).build()
    }
}
