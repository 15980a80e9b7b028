/*
 * Robolectric tests of the decibel page, run with ShadowHearingMediaRecorder in place of
 * Robolectric's MediaRecorder shadow. The shadow's companion fields are shared test controls.
 * amplitude sets what getMaxAmplitude returns, busy makes prepare throw IOException, and released
 * counts release calls. hear sets the amplitude and advances the main looper by 700 ms before the
 * page's views are read. The tests check each band's display, the busy-microphone path, and that
 * readings stop with the page.
 */
package com.rallavia.mfsshby.module.tools

import android.content.Intent
import android.media.MediaRecorder
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.hftn.base.base.FragmentAttachActivity
import com.rallavia.mfsshby.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast
import java.io.IOException
import java.time.Duration

/**
 * Robolectric's MediaRecorder hears nothing (amplitude 0); this one hears [amplitude], fails to
 * prepare while [busy], and like a device's throws on stop() when it is not recording.
 */
@Implements(MediaRecorder::class)
class ShadowHearingMediaRecorder : ShadowMediaRecorder() {
    /**
     * Replaces the framework method outright and returns the shared amplitude.
     */
    @Implementation
    fun getMaxAmplitude(): Int = amplitude

    @Implementation
    override fun prepare() = if (busy) throw IOException("busy") else super.prepare()

    /**
     * Only a recorder in STATE_RECORDING may stop; in any other state stop throws.
     */
    @Implementation
    override fun stop() = if (state != STATE_RECORDING) throw IllegalStateException() else super.stop()

    @Implementation
    override fun release() {
        super.release()
        // Counted after super, so a release that throws is not counted.
        released++
    }

    /**
     * Shared by every recorder the page creates. busy is reset in a finally block so later steps
     * can prepare again.
     */
    companion object {
        var amplitude = 0
        var busy = false
        var released = 0
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowHearingMediaRecorder::class])
class DecibelMeterActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    // Opened by the name the tools page uses.
    private val controller = Robolectric.buildActivity(
        FragmentAttachActivity::class.java,
        Intent(app, FragmentAttachActivity::class.java).putExtra("fragmentClass", DecibelFragment::class.java.name)
    ).setup()
    /**
     * JUnit makes a new test instance per test, so each test starts with a freshly resumed page.
     */
    private val page = controller.get()

    private fun text(id: Int) = page.findViewById<TextView>(id).text.toString()

    private fun hear(amplitude: Int) {
        ShadowHearingMediaRecorder.amplitude = amplitude
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
    }

    @Test
    fun eachBandSetsNumberStatusRangeColourAndPointer() {
        assertEquals("0", text(R.id.decibel_value))
        assertEquals("安静", text(R.id.decibel_status))
        // amplitude -> dB (20 log10), status, range, colour, pointer angle (0..120 dB over -90..90).
        for (band in listOf(
            Band(50, "34", "安静", "0–39 dB", R.color.color_primary, -39f),
            Band(100, "40", "正常", "40–69 dB", R.color.color_primary, -30f),
            Band(5_000, "74", "嘈杂", "70–79 dB", R.color.color_error, 21f),
            Band(10_000, "80", "危险", "80 dB 以上", R.color.color_error, 30f),
        )) {
            // 20·log10(50) ≈ 34 and 20·log10(5000) ≈ 74. The angle is dB·1.5 − 90, so 34 gives −39
            // and 74 gives 21.
            hear(band.amplitude)
            assertEquals(band.decibel, text(R.id.decibel_value))
            assertEquals(band.status, text(R.id.decibel_status))
            assertEquals(band.range, text(R.id.decibel_range))
            assertEquals(app.getColor(band.colour), page.findViewById<TextView>(R.id.decibel_value).currentTextColor)
            assertEquals(band.angle, page.findViewById<View>(R.id.decibel_pointer).rotation, 0.01f)
        }
        // The lowest and the highest reading since recording began.
        assertEquals("34", text(R.id.min_value))
        assertEquals("80", text(R.id.max_value))
    }

    private data class Band(
        val amplitude: Int, val decibel: String, val status: String, val range: String, val colour: Int, val angle: Float
    )

    @Test
    fun aBusyMicrophoneIsToldAndItsRecorderReleased() {
        /**
         * Stops the page so that restart runs its start path again with busy set.
         */
        controller.pause().stop()
        ShadowHearingMediaRecorder.busy = true
        try {
            controller.restart()
            assertEquals("麦克风不可用，无法测量分贝", ShadowToast.getTextOfLatestToast())
            // Releases so far; stopping the page after the failed start must add exactly one more.
            val released = ShadowHearingMediaRecorder.released
            controller.stop()
            assertEquals(released + 1, ShadowHearingMediaRecorder.released)
        } finally {
            ShadowHearingMediaRecorder.busy = false
        }
        /**
         * With busy cleared, the next restart prepares normally, and 20·log10(1000) = 60.
         */
        controller.restart()
        hear(1_000)
        assertEquals("60", text(R.id.decibel_value))
    }

    @Test
    fun recordingStopsWithThePage() {
        hear(1_000)
        assertEquals("60", text(R.id.decibel_value))
        // Once stopped, a new amplitude no longer changes the shown value.
        controller.pause().stop()
        hear(10_000)
        assertEquals("60", text(R.id.decibel_value))
    }
}
