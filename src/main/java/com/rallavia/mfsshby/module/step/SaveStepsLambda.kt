/*
 * Builds a StepRecord from the given day, the fragment's todaySteps and the current time, then
 * inserts it through Room inside a transaction.
 */
package com.rallavia.mfsshby.module.step

import androidx.room.CoroutinesRoom
import dao.StepDaoImpl
import dao.StepRecordInsertCallable
import app.model.StepRecord

/**
 * 在事务中写入一条步数记录，更新时间取当前时间。
 */
suspend fun StepFragment.saveSteps(day: Long, activeMinutes: Int?) {
    val record = StepRecord(day, todaySteps, activeMinutes, System.currentTimeMillis())
    val impl = dataStore as StepDaoImpl
    CoroutinesRoom.execute(impl.db, true, StepRecordInsertCallable(impl, record))
}
