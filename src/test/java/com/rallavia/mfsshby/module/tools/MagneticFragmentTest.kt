/*
 * Feeds a shadow magnetometer readings on its z axis only and checks what the magnetic page shows
 * and does with them. The first test walks one reading through each colour band and then reads the
 * minimum and maximum the page kept. The second drives the alarm: vibration and a MediaPlayer tone
 * start above a threshold, the tone is released once it has played out, and both stop when the
 * reading falls.
 */
package com.rallavia.mfsshby.module.tools

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.Vibrator
import androidx.core.content.ContextCompat
import org.robolectric.RuntimeEnvironment
import com.rallavia.mfsshby.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MagneticFragmentTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val sensors = context.getSystemService(SensorManager::class.java)
    /**
     * Registered per test instance, before any page opens, so the page finds a magnetometer to
     * listen to.
     */
    private val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD).also { shadowOf(sensors).addSensor(it) }

    /**
     * x and y are zero, so the value the page shows is z, cut to a whole number.
     */
    private fun read(z: Float) = shadowOf(sensors).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(magnetometer).setValues(floatArrayOf(0f, 0f, z)).build()
    )

    @Test
    fun readingsGiveValueBandStatusAndRange() {
        val page = openPage(MagneticFragment::class.java.name).second as MagneticFragment
        val b = page.binding
        // (reading, colour band, status) below, inside and above the normal 25..50 band.
        for ((z, colour, status) in listOf(
            Triple(10f, R.color.magnetic_low, "磁场异常"), Triple(30f, R.color.magnetic_safe, "磁场正常"),
            Triple(60f, R.color.magnetic_normal, "磁场异常"), Triple(80f, R.color.magnetic_high, "磁场异常"),
        )) {
            read(z)
            assertEquals(z.toInt().toString(), b.magneticValue.text.toString())
            assertEquals(ContextCompat.getColor(context, colour), b.magneticValue.currentTextColor)
            assertEquals(status, b.magneticStatus.text.toString())
            // The gauge holds values above 100 at 100; all four readings here are below it, so
            // each passes through as is.
            assertEquals(z.coerceAtMost(100f), b.magneticGauge.magneticValue)
        }
        // Minimum and maximum go through data binding and only show after pending bindings run;
        // they are the smallest and largest of the four readings, 10 and 80.
        b.executePendingBindings()
        assertEquals("10", b.minValue.text.toString())
        assertEquals("80", b.maxValue.text.toString())
    }

    @Test
    fun aboveTheThresholdItVibratesAndPlaysUntilTheReadingDrops() {
        // Gives every data source default media info so the shadow player can prepare the alarm
        // tone.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val (controller, fragment) = openPage(MagneticFragment::class.java.name)
        val page = fragment as MagneticFragment
        val vibrator = shadowOf(page.vibrator as Vibrator)

        // 100 does not start the alarm and 150 does, so the threshold lies between them.
        read(100f)
        assertFalse(vibrator.isVibrating)
        read(150f)
        assertTrue(vibrator.isVibrating)
        assertEquals(500L, vibrator.milliseconds)
        assertTrue(page.mediaPlayer!!.isPlaying)
        // A tone that has played out is let go; the next alarm, a second on, plays a new one.
        val first = page.mediaPlayer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertNull(page.mediaPlayer)
        // The page compares wall-clock times, so the test waits for real.
        Thread.sleep(1000)
        read(150f)
        assertTrue(page.mediaPlayer!!.isPlaying)
        assertNotSame(first, page.mediaPlayer)

        // A reading back in the normal band cancels the vibration and releases the tone.
        read(40f)
        assertTrue(vibrator.isCancelled)
        assertNull(page.mediaPlayer)

        // Pausing and stopping the activity unregisters the page's sensor listener.
        controller.pause().stop()
        assertFalse(shadowOf(sensors).hasListener(page.sensorListener))
    }
}
