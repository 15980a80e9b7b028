/*
 * Watches step_records in day order and passes each query result to a StepRecordCollector bound to
 * this fragment.
 */
package com.rallavia.mfsshby.module.step

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.rallavia.mfsshby.module.base.StepRecordCollector
import dao.StepDaoImpl
import dao.StepRecordQueryCallable

/**
 * 按日期升序监听 step_records 表，并把结果交给收集器处理。
 */
suspend fun StepFragment.loadStepRecords() {
    val dao = dataStore as StepDaoImpl
    val query = RoomSQLiteQuery.acquire("SELECT * FROM step_records ORDER BY day ASC", 0)
    // Naming step_records as the observed table makes Room run the query again and emit whenever
    // that table changes.
    val flow = CoroutinesRoom.createFlow(dao.db, false, arrayOf("step_records"), StepRecordQueryCallable(dao, query))
    flow.collect(StepRecordCollector(this, 1))
}
