package com.rallavia.mfsshby.module.tools

import android.Manifest
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.rallavia.mfsshby.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToolsFragmentTest {
    @Test
    fun everyEntryOpensItsPage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (controller, page) = openPage(ToolsFragment::class.java.name)
        val pages = mapOf(
            R.id.iv_flash to "tools.FlashLightFragment", R.id.iv_level to "tools.LevelFragment",
            R.id.iv_magnetic to "tools.MagneticFragment", R.id.iv_earthquake to "tools.EarthQuakeFragment",
            R.id.iv_cpr to "tools.CprMetronomeFragment", R.id.iv_sos to "tools.SosFragment",
            R.id.iv_whistle to "tools.WhistleFragment", R.id.iv_decibel to "tools.DecibelMeterActivity",
            R.id.iv_step to "step.StepFragment",
        )
        for ((id, name) in pages) {
            page.requireView().findViewById<android.view.View>(id)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(controller.get()).nextStartedActivity
            assertEquals("com.hftn.base.base.FragmentAttachActivity", started.component!!.className)
            assertEquals("com.rallavia.mfsshby.module.$name", started.getStringExtra("fragmentClass"))
        }
    }
}
