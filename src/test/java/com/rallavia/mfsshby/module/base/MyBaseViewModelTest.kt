/*
 * Tests MyBaseViewModel's request and launch on a plain Application. Nothing is delivered until
 * the main looper is idled. Because of this, a job's successBlock and errorBlock can still be
 * assigned after request() returns. A failed launch reaches no one.
 */
package com.rallavia.mfsshby.module.base

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyBaseViewModelTest {
    private val model = MyBaseViewModel(RuntimeEnvironment.getApplication())

    @Test
    fun aResultGoesToTheSuccessBlockSetAfterTheCall() {
        val seen = mutableListOf<Any?>()
        val job = model.request { 7L }
        // Assigned after the call, yet it still receives 7, because delivery waits for the idle
        // below.
        job.successBlock = { seen += it }
        job.errorBlock = { seen += "error" }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>(7L), seen)
    }

    @Test
    fun aFailureGoesToTheErrorBlockAndAFailedLaunchReportsNothing() {
        val seen = mutableListOf<Any?>()
        model.request<Long> { error("boom") }.errorBlock = { seen += it.message }
        // This launch fails, so its onSuccess never runs and nothing else is reported; only "boom"
        // is recorded.
        model.launch<Long> { error("quiet") }.onSuccess { seen += it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>("boom"), seen)
    }
}
