package com.rallavia.mfsshby.module.tools

import android.Manifest
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.rallavia.mfsshby.R
import org.junit.Assert.assertEquals
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The page is named as a string: ToolsFragment compiles only once every tool page it opens does.
@Ignore("enabled at integration, when ToolsFragment and all the pages it opens compile")
@RunWith(RobolectricTestRunner::class)
class ToolsFragmentTest {
    @Test
    fun everyEntryOpensItsPage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (controller, page) = openPage("com.rallavia.mfsshby.module.tools.ToolsFragment")
        val pages = mapOf(
            R.id.iv_flash to "FlashLightFragment", R.id.iv_level to "LevelFragment",
            R.id.iv_magnetic to "MagneticFragment", R.id.iv_earthquake to "EarthQuakeFragment",
            R.id.iv_cpr to "CprMetronomeFragment", R.id.iv_sos to "SosFragment",
            R.id.iv_whistle to "WhistleFragment", R.id.iv_decibel to "DecibelFragment",
        )
        for ((id, name) in pages) {
            page.requireView().findViewById<android.view.View>(id)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(controller.get()).nextStartedActivity
            assertEquals("com.hftn.base.base.FragmentAttachActivity", started.component!!.className)
            assertEquals("com.rallavia.mfsshby.module.tools.$name", started.getStringExtra("fragmentClass"))
        }
    }
}
