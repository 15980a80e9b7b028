/*
 * Room entity for the city table that is also Parcelable, so rows can be passed between Android
 * components.
 */
package com.gartatra.weather.data.bean

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * The id defaults to zero, so Room generates a key when the row is inserted.
 */
@Parcelize
@Entity(tableName = "city")
data class City(
    @ColumnInfo(name = "id") @PrimaryKey(autoGenerate = true) var id: Long = 0, val letter: String,
    val code: String, val name: String, val pinyin: String,
    val label: String
) : Parcelable
