/*
 * Checks how the level page turns accelerometer readings into angle texts and ball offsets. A
 * shadow accelerometer is registered, the page is opened and one event is sent to its listeners,
 * after which the bound views and the level view are read. A second reading goes straight through
 * a LevelUpdateCallback, and the vertical tab is clicked to switch the view's mode.
 */
package com.rallavia.mfsshby.module.tools

import android.hardware.Sensor
import android.hardware.SensorManager
import android.widget.TextView
import androidx.core.view.children
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import sensor.SensorHelper

@RunWith(RobolectricTestRunner::class)
class LevelFragmentTest {
    @Test
    fun readingGivesDegreeTextsAndBallOffsets() {
        val sensors = RuntimeEnvironment.getApplication()
            .getSystemService(SensorManager::class.java)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        SensorHelper.sensorManager = null
        val page = openPage(LevelFragment::class.java.name).second as LevelFragment

        // Right side and bottom edge 30° lower: roll +30°, pitch -30°.
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(-4.905f, 4.905f, 6.9367f)).build()
        )
        // The texts come through data binding, so pending bindings are run before the views are
        // read.
        page.binding.executePendingBindings()
        // Walks the view tree one level at a time, each level being the children of the previous
        // level's groups, until a level is empty. It keeps the text of every TextView found, so
        // the assertion does not depend on which views hold the angles.
        val texts = (page.requireView() as android.view.ViewGroup).let { root ->
            generateSequence(listOf<android.view.View>(root)) { level -> level.filterIsInstance<android.view.ViewGroup>().flatMap { it.children } }
                .takeWhile { it.isNotEmpty() }.flatten().filterIsInstance<TextView>().map { it.text.toString() }.toList()
        }
        assertTrue(texts.containsAll(listOf("30.0°", "-30.0°")))
        // The level view's offsets for a 30° roll and a -30° pitch; the two are equal in size and
        // opposite in sign.
        assertEquals(180, page.binding.levelMeasureView.offsetDegreeX)
        assertEquals(-180, page.binding.levelMeasureView.offsetDegreeY)

        // The page's other sensor callback takes readings in radians: 0.5 rad is 28 whole degrees.
        LevelUpdateCallback(page, 1)(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(0.5f, -0.5f, 0f)).build())
        assertEquals(listOf("28.0°", "-28.0°"), listOf(page.viewModel.rollText.value, page.viewModel.pitchText.value))

        // The vertical tab, once its binding runs, sets the level view's vertical flag.
        page.binding.tabVertical.performClick()
        page.binding.executePendingBindings()
        assertTrue(page.binding.levelMeasureView.vertical)
    }
}
