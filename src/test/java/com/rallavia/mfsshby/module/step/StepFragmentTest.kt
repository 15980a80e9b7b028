/*
 * Robolectric tests of the step page and its goal settings. Each test hosts StepFragment or
 * StepSettingsFragment in FragmentAttachActivity and drives it in one of three ways: through the
 * shadow SensorManager, the runtime-permission result path, or the step_goals shared preferences.
 * It then reads back the page's bindings. Counts are saved through the app's StepDao off the main
 * thread, so awaitRecords polls both the database and the page's records until they agree. Day
 * changes are produced by switching the default time zone, and restoreZone puts the original back
 * after every test.
 */
package com.rallavia.mfsshby.module.step

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.hilt.SingletonComponentImpl
import com.hftn.base.base.FragmentAttachActivity
import com.rallavia.mfsshby.App
import com.rallavia.mfsshby.view.StepBarChartView
import dao.StepDao
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class StepFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Captured before any test changes it, for restoreZone.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /**
     * With no intent given, builds one naming the page in the fragmentClass extra; a given intent
     * is used as is. Returns the controller so later lifecycle steps can be driven.
     */
    private fun open(page: Class<*>, intent: Intent? = null): ActivityController<FragmentAttachActivity> =
        Robolectric.buildActivity(
            FragmentAttachActivity::class.java,
            intent ?: Intent(app, FragmentAttachActivity::class.java).putExtra("fragmentClass", page.name)
        ).setup()

    /**
     * The host holds exactly one fragment, and single() fails the test otherwise.
     */
    private inline fun <reified F> FragmentActivity.page() = supportFragmentManager.fragments.single() as F

    /**
     * commit writes the three goals synchronously, so a page created next reads them.
     */
    private fun goals(steps: Int, calories: Int, meters: Int) = app.getSharedPreferences("step_goals", Context.MODE_PRIVATE)
        .edit().putInt("daily_steps", steps).putInt("activity_calories", calories).putInt("activity_distance_meters", meters).commit()

    /** Waits for the IO-side save to reach the database and the page's flow to bring it back. */
    private fun awaitRecords(page: StepFragment, dao: StepDao, expected: List<Pair<Long, Int>>) {
        // Gives up after 5 s, and the assertions below then report what was last seen.
        val end = System.currentTimeMillis() + 5000
        fun saved() = runBlocking { dao.getAllSteps().first() }.map { it.day to it.steps }
        // Loops while either the stored rows or the page's list differ from the expected (day,
        // steps) pairs. Each pass sleeps briefly for the background save and idles the main looper
        // so the flow's emissions are delivered.
        while ((saved() != expected || page.records.map { it.day to it.steps } != expected) && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(expected, saved())
        assertEquals(expected, page.records.map { it.day to it.steps })
    }

    /**
     * Start of today in the current default zone; the expected day keys below are these values.
     */
    private fun midnight() = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    @Test
    fun readingsCountFromEachDaysBaselineAndSaveOneRowADay() {
        // Granted before the page opens, so it registers for the step counter at once and hides
        // the hint.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(sensor)
        val activity = open(StepFragment::class.java).get()
        val page = activity.page<StepFragment>()
        val sensors = shadowOf(activity.getSystemService(SensorManager::class.java))
        assertTrue(sensors.hasListener(page, sensor))
        assertEquals(View.GONE, page.binding.stepPermissionHint.visibility)
        // Fetches the same singleton StepDao the page writes through, from the app's generated
        // component.
        val dao = (app as App).generatedComponent().let { (it as SingletonComponentImpl).stepDaoProvider.get() as StepDao }
        fun read(total: Float) = sensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(total)).build()
        )

        // The clock can't be moved, so the zone is: it is 15:00 on day one, and twelve hours
        // further east it is 03:00 on the next day.
        val hour = 3_600_000L
        // Offset that makes local time 15:00. At 10:00 UTC: 15 − 10 − 24 = −19 h, and −19 h % 24 h
        // stays −19 h, so local time is 15:00 on the previous date. Kotlin's % keeps the sign, so
        // the result lies between −24 h and 0. Adding 12 h below then gives 03:00 on the next
        // date.
        val dayOne = (15 * hour - System.currentTimeMillis() % (24 * hour) - 24 * hour) % (24 * hour)
        TimeZone.setDefault(SimpleTimeZone(dayOne.toInt(), "day one"))
        val firstDay = midnight()
        // The day's first reading is its baseline, so the saved count starts at 0.
        read(1000f)
        awaitRecords(page, dao, listOf(firstDay to 0))
        // 1600 − 1000 = 600 steps.
        read(1600f)
        assertEquals("600", page.binding.stepsValue.text.toString())
        awaitRecords(page, dao, listOf(firstDay to 600))

        TimeZone.setDefault(SimpleTimeZone((dayOne + 12 * hour).toInt(), "day two"))
        val secondDay = midnight()
        // On the new day 1700 becomes the baseline, giving 0; 1750 then gives 50.
        read(1700f)
        assertEquals("0", page.binding.stepsValue.text.toString())
        awaitRecords(page, dao, listOf(firstDay to 600, secondDay to 0))
        read(1750f)
        assertEquals("50", page.binding.stepsValue.text.toString())
        awaitRecords(page, dao, listOf(firstDay to 600, secondDay to 50))
        // The month total includes day one only when both days fall in the same month (600 + 50 =
        // 650); the highest day is 600 either way.
        val sameMonth = Calendar.getInstance().apply { timeInMillis = firstDay }.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH)
        assertEquals("本月累计 ${if (sameMonth) 650 else 50} 步 · 最高 600 步", page.binding.chartSummary.text.toString())
        // A reboot restarts the counter; the steps since boot add to the day's count.
        read(20f)
        assertEquals("70", page.binding.stepsValue.text.toString())
        awaitRecords(page, dao, listOf(firstDay to 600, secondDay to 70))
    }

    @Test
    fun theHintAsksForActivityRecognitionAndAGrantStartsCounting() {
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(sensor)
        val activity = open(StepFragment::class.java).get()
        val page = activity.page<StepFragment>()
        val sensors = shadowOf(activity.getSystemService(SensorManager::class.java))
        // Clicks the hint twice. The first request is denied and the second granted, and each time
        // the request intent is answered by hand with the names and one result per name.
        for (answer in listOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED)) {
            page.binding.stepPermissionHint.performClick()
            val asked = shadowOf(activity).nextStartedActivityForResult
            val names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")
            assertEquals(listOf(Manifest.permission.ACTIVITY_RECOGNITION), names!!.toList())
            // Granting on the shadow app too keeps any later permission check consistent with the
            // result sent.
            if (answer == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
            shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(answer)))
            shadowOf(Looper.getMainLooper()).idle()
            if (answer == PackageManager.PERMISSION_DENIED) {
                assertEquals("权限被拒绝，相关功能无法使用", ShadowToast.getTextOfLatestToast())
                assertEquals(View.VISIBLE, page.binding.stepPermissionHint.visibility)
                assertFalse(sensors.hasListener(page, sensor))
            }
        }
        // After the grant the hint is hidden and the page is listening to the step counter.
        assertEquals(View.GONE, page.binding.stepPermissionHint.visibility)
        assertTrue(sensors.hasListener(page, sensor))
    }

    @Test
    fun summaryShowsTheCountAgainstEachGoal() {
        goals(4000, 100, 2000)
        val page = open(StepFragment::class.java).get().page<StepFragment>()
        // Without activity recognition the hint asks for it.
        assertEquals(View.VISIBLE, page.binding.stepPermissionHint.visibility)

        // Sets todaySteps directly and calls updateSummary, with no sensor involved. With 2000
        // steps against goals of 4000, 100 kcal and 2000 m, the values shown are 50%, 80 kcal and
        // 1400.0 m. The three sweeps are each a share of its goal: 0.5, 0.7 and 0.8.
        page.todaySteps = 2000
        page.updateSummary()
        with(page.binding) {
            assertEquals(
                listOf("2,000", "/4000", "目标 4000", "50% · 目标达成中", "80", "/100 千卡", "活动距离", "1400.0", "/2000 米", "4,000"),
                listOf(stepsValue, stepsGoalValue, goalSummary, goalStatus, caloriesValue, caloriesGoal, activityTitle, activityValue, activityUnit, targetCardValue)
                    .map { it.text.toString() }
            )
            assertEquals(50, stepGoalProgress.progress)
            assertEquals(listOf(0.5f, 0.7f, 0.8f), stepProgressView.run { listOf(sweepFirst, sweepSecond, sweepThird) })
        }

        // At 4500 of 4000 steps the percentage and every sweep stop at 100% and 1.
        page.todaySteps = 4500
        page.updateSummary()
        assertEquals("100% · 目标达成", page.binding.goalStatus.text.toString())
        assertEquals(listOf(1f, 1f, 1f), page.binding.stepProgressView.run { listOf(sweepFirst, sweepSecond, sweepThird) })
        // The month button switches the bar chart to month mode.
        page.binding.chartMonth.performClick()
        assertEquals(StepBarChartView.Mode.MONTH, page.binding.stepChart.mode)
    }

    @Test
    fun settingsStayWithinTheirLimitsSaveForTheStepsPageAndBackDiscards() {
        // Steps start at 50000 and distance at 1000, bounds the settings page keeps, so plus on
        // steps and minus on calories and distance change nothing.
        goals(50000, 100, 1000)
        val steps = open(StepFragment::class.java)
        val stepsPage = steps.get().page<StepFragment>()
        stepsPage.binding.goalSummary.performClick()
        val intent = shadowOf(steps.get()).nextStartedActivity
        assertEquals(StepSettingsFragment::class.java.name, intent.getStringExtra("fragmentClass"))

        val settings = open(StepSettingsFragment::class.java, intent).get()
        with(settings.page<StepSettingsFragment>().binding) {
            listOf(stepsPlus, caloriesMinus, distanceMinus).forEach { it.performClick() }
            assertEquals(listOf("50000", "100", "1000"), listOf(stepsGoal, caloriesGoal, distanceGoalValue).map { it.text.toString() })
            // Steps move by 500, calories by 10 and distance by 500, giving 49500, 110 and 1500.
            listOf(stepsMinus, caloriesPlus, distancePlus).forEach { it.performClick() }
            assertEquals(listOf("49500", "110", "1500"), listOf(stepsGoal, caloriesGoal, distanceGoalValue).map { it.text.toString() })
            saveButton.performClick()
        }
        assertTrue(settings.isFinishing)
        // Pausing and resuming makes the steps page reread the saved goals.
        steps.pause().resume()
        assertEquals("目标 49500", stepsPage.binding.goalSummary.text.toString())
        assertEquals("/110 千卡", stepsPage.binding.caloriesGoal.text.toString())

        // A fresh settings page starts from the saved 49500. Back then closes it without writing
        // the 49000 it showed.
        val again = open(StepSettingsFragment::class.java).get()
        with(again.page<StepSettingsFragment>().binding) {
            assertEquals("49500", stepsGoal.text.toString())
            stepsMinus.performClick()
            backButton.performClick()
        }
        assertTrue(again.isFinishing)
        assertEquals(49500, app.getSharedPreferences("step_goals", Context.MODE_PRIVATE).getInt("daily_steps", 0))
    }
}
