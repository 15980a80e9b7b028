package com.rallavia.mfsshby.module.tools

import android.content.Intent
import android.os.Looper
import android.os.VibratorManager
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.hftn.base.base.FragmentAttachActivity
import com.rallavia.mfsshby.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CprMetronomeFragmentTest {
    init {
        // The pulse keeps frames coming; frames then wait for the clock instead of moving it, or
        // an idle looper would never be reached.
        ShadowChoreographer.setPaused(true)
    }

    private val page: FragmentAttachActivity = Robolectric.buildActivity(
        FragmentAttachActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), FragmentAttachActivity::class.java)
            .putExtra("fragmentClass", CprMetronomeFragment::class.java.name)
    ).setup().get()

    private fun text(id: Int) = page.findViewById<TextView>(id).text.toString()

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun countsCompressionsAtTheRateAndKeepsTheTimeWhenStopped() {
        assertEquals("110", text(R.id.frequency_value))
        assertEquals("00:00", text(R.id.elapsed_time))
        val vibrator = shadowOf(page.getSystemService(VibratorManager::class.java).defaultVibrator)
        page.findViewById<View>(R.id.beat_button).performClick()
        assertEquals("按压中", text(R.id.beat_status))
        // Each beat vibrates for 35 ms.
        assertTrue(vibrator.isVibrating)
        assertEquals(35L, vibrator.milliseconds)
        // 110 per minute is a compression every 545.45 ms, the first at the tap: 230 of them by
        // 125.2 s (the 230th at 124.9 s).
        idle(125_200)
        assertEquals("230", text(R.id.compression_count))
        assertEquals("02:05", text(R.id.elapsed_time))
        // The circle pulses with the beat.
        assertTrue(page.findViewById<View>(R.id.beat_circle).scaleX > 1f)

        page.findViewById<View>(R.id.beatimage_button).performClick()
        idle(10_000)
        assertEquals("230", text(R.id.compression_count))
        assertEquals("02:05", text(R.id.elapsed_time))
        assertEquals("点击开始按压", text(R.id.beat_status))
        assertEquals(1f, page.findViewById<View>(R.id.beat_circle).scaleX)
    }

    @Test
    fun aRateChangeWhileRunningRestartsTheBeat() {
        page.findViewById<View>(R.id.beat_button).performClick()
        idle(1_000)
        assertEquals("2", text(R.id.compression_count))
        page.findViewById<SeekBar>(R.id.frequency_seek_bar).progress = 20
        assertEquals("120", text(R.id.frequency_value))
        assertEquals("120 次/分钟", text(R.id.frequency_label))
        // The next compression comes one new beat (500 ms) after the change, then every 500 ms.
        idle(450)
        assertEquals("2", text(R.id.compression_count))
        idle(100)
        assertEquals("3", text(R.id.compression_count))
        idle(500)
        assertEquals("4", text(R.id.compression_count))
    }
}
