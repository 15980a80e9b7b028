/*
 * Opens the main screen, switches its radio group to the tools tab and clicks the tool entries,
 * checking the intents they start. Each entry starts FragmentAttachActivity with its page's full
 * class name in the fragmentClass extra. The decibel entry is gated on the recording permission.
 * One test grants it up front so the entry opens directly; the other answers the request first
 * with a refusal, then with a grant, and checks the toast or the started page.
 */
package com.rallavia.mfsshby.module.tools

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import org.robolectric.RuntimeEnvironment
import com.rallavia.mfsshby.R
import com.rallavia.mfsshby.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToolsFragmentTest {
    /** The tools tab of the main screen, as a user reaches it. */
    private fun toolsTab(): Pair<MainActivity, View> {
        // Checking the third radio button shows the tools fragment, which is found by its tag once
        // the looper has run the switch.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.binding.radioGroup.getChildAt(2) as RadioButton).isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        return main to (main.supportFragmentManager.findFragmentByTag("工具") as ToolsFragment).requireView()
    }

    @Test
    fun everyEntryOpensItsPage() {
        // Granted before the tab opens so the decibel entry starts its page instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (main, page) = toolsTab()
        val pages = mapOf(
            R.id.iv_flash to "tools.FlashLightFragment", R.id.iv_level to "tools.LevelFragment",
            R.id.iv_magnetic to "tools.MagneticFragment", R.id.iv_earthquake to "tools.EarthQuakeFragment",
            R.id.iv_cpr to "tools.CprMetronomeFragment", R.id.iv_sos to "tools.SosFragment",
            R.id.iv_whistle to "tools.WhistleFragment", R.id.iv_decibel to "tools.DecibelMeterActivity",
            R.id.iv_step to "step.StepFragment",
        )
        // The map's names are relative to the module package, which lets the step page outside
        // tools be checked the same way.
        for ((id, name) in pages) {
            page.findViewById<View>(id)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Each click's started activity is taken off the shadow's queue, so every iteration
            // reads its own.
            val started = shadowOf(main).nextStartedActivity
            assertEquals("com.hftn.base.base.FragmentAttachActivity", started.component!!.className)
            assertEquals("com.rallavia.mfsshby.module.$name", started.getStringExtra("fragmentClass"))
        }
    }

    @Test
    fun decibelAsksForRecordingThenOpensOrToastsWhenRefused() {
        val (main, page) = toolsTab()
        for (answer in listOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED)) {
            page.findViewById<View>(R.id.iv_decibel)!!.performClick()
            // The permission request is started for result. Clearing the started activities
            // afterwards empties the queue, so after a refusal nextStartedActivity is null and
            // after a grant it is the decibel page.
            val asked = shadowOf(main).nextStartedActivityForResult
            shadowOf(main).clearNextStartedActivities()
            val names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")
            assertEquals(listOf(Manifest.permission.RECORD_AUDIO), names!!.toList())
            // The explanation dialog shows while the request runs and is gone once the result is
            // in.
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            if (answer == PackageManager.PERMISSION_GRANTED) {
                // The grant also goes into the shadow application so a later permission check
                // agrees with the result.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
            }
            shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(answer)))
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            if (answer == PackageManager.PERMISSION_DENIED) {
                assertEquals("未获得录音权限", ShadowToast.getTextOfLatestToast())
                assertNull(shadowOf(main).nextStartedActivity)
            } else {
                assertEquals(DecibelMeterActivity::class.java.name, shadowOf(main).nextStartedActivity.getStringExtra("fragmentClass"))
            }
        }
    }
}
