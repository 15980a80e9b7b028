/*
 * Robolectric tests of CompassFragment on MainActivity's home tab. Each test instance adds a
 * shadow accelerometer and magnetometer to the SensorManager. The tests cover the permission gate
 * (grant, skip, open permission) and answer the system request through answerLocationRequest. GPS
 * fixes are pushed into the LocationManager held by the process-wide LocationHelper.client, and
 * sensor readings are sent to check the panel's rotation and the lock. Since the client outlives
 * each test, deliver() and clientField() reach its private fields by reflection.
 */
package com.rallavia.mfsshby.module.compass

import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.rallavia.mfsshby.module.main.MainActivity
import com.rallavia.mfsshby.module.tools.answerLocationRequest
import location.LocationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale
import com.rallavia.mfsshby.data.bean.Location as AppLocation
import util.SharedHelpers

@RunWith(RobolectricTestRunner::class)
class CompassFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val fine = "android.permission.ACCESS_FINE_LOCATION"
    private val coarse = "android.permission.ACCESS_COARSE_LOCATION"
    private val sensors = app.getSystemService(SensorManager::class.java)
    /**
     * JUnit makes a new instance per test, so these sensors are added again for each test.
     */
    private val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { shadowOf(sensors).addSensor(it) }
    private val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD).also { shadowOf(sensors).addSensor(it) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The main screen, on its first (home) tab. */
    private fun host() = Robolectric.buildActivity(MainActivity::class.java).setup()

    private fun MainActivity.home() = supportFragmentManager.findFragmentByTag("首页") as CompassFragment

    /**
     * Idles before the fragment lookup, so the tab's transaction has been committed.
     */
    private fun open(): Pair<MainActivity, CompassFragment> {
        val activity = host().get()
        idle()
        return activity to activity.home()
    }

    /**
     * isShown is true only when the button and all its ancestors are visible and attached.
     */
    private fun gateShown(page: CompassFragment) = page.binding.btnGrant.isShown

    /** The client is built once per process, so fixes go to the LocationManager and Geocoder it holds. */
    private fun <T> clientField(name: String): T =
        LocationHelper.client.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(LocationHelper.client) as T

    private fun deliver(fix: Location) {
        shadowOf(clientField<LocationManager>("locationManager")).simulateLocation(fix)
        idle()
    }

    private fun fix() = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 39.9
        longitude = 116.4
        altitude = 1000.0
        speed = 10f
        time = System.currentTimeMillis()
    }

    /**
     * Sends the magnetic reading first, then gravity of 9.81 on z for a device lying flat. It
     * returns the panel's resulting rotation.
     */
    private fun turn(page: CompassFragment, magnetic: FloatArray): Float {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, magnetic).build(), magnetometer)
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 9.81f)).build(), accelerometer)
        return page.binding.panel.rotation
    }

    @Test
    fun skipShowsTheCompassAndOpenPermissionGoesBackToTheGate() {
        val (_, page) = open()
        assertTrue(gateShown(page))
        // Skipping shows the panel without permission, and the open-permission button returns to
        // the gate.
        page.binding.btnSkip.performClick()
        idle()
        assertTrue(page.binding.panel.isShown)
        page.binding.btnOpenPermission.performClick()
        idle()
        assertTrue(gateShown(page))
    }

    /** Clicks grant and answers the system request that it starts. */
    private fun answerGrant(activity: MainActivity, page: CompassFragment, granted: Boolean) {
        page.binding.btnGrant.performClick()
        answerLocationRequest(activity, granted)
    }

    @Test
    fun grantAsksWithADialogAndTheNextFixFillsTheReadings() {
        val (activity, page) = open()
        // Once permission is granted, the panel shows and the open-permission button is gone.
        answerGrant(activity, page, granted = true)
        assertTrue(page.binding.panel.isShown)
        assertEquals(View.GONE, page.binding.btnOpenPermission.visibility)

        deliver(fix())
        val content = page.binding.panel.parent as ViewGroup
        // Keeps only the visible direct TextView children of the panel's parent, in layout order.
        // The lock is a CheckedTextView, so it is included as "锁定".
        val texts = (0 until content.childCount).map(content::getChildAt).filter { it is TextView && it.isShown }
        // Worked values: 10 m/s is shown as 36.0 km/h (10 × 3.6), and an altitude of 1000 m is
        // shown together with 89.88 kPa.
        assertEquals(listOf("速度 36.0 km/h", "海拔 1000 m", "气压 89.88 kPa", "北纬 39.9    东经 116.4", "锁定"), texts.map { (it as TextView).text.toString() })
    }

    @Test
    fun deniedKeepsTheGateAndOffersTheSettings() {
        val (activity, page) = open()
        // A denial leaves the gate in place and shows the toast.
        answerGrant(activity, page, granted = false)
        assertTrue(gateShown(page))
        assertEquals("权限被拒绝，相关功能无法使用", ShadowToast.getTextOfLatestToast())
        // The system will not ask again, so the app's settings page opens.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun twoSecondsAfterResumeAPermissionGrantedMeanwhileShowsTheCompass() {
        val (_, page) = open()
        // The permission is granted behind the fragment's back. At 1900 ms the gate is still up,
        // and only the further 100 ms, reaching 2 s, shows the panel.
        shadowOf(app).grantPermissions(fine, coarse)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertTrue(gateShown(page))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(page.binding.panel.isShown)
    }

    @Test
    fun withPermissionHeldGrantAnswersAtOnceAndUpdatesStopWhilePaused() {
        // The permission is held before the host is built. The grant click therefore starts no
        // request and no dialog, and the client starts at once. Pausing stops the client and
        // resuming restarts it.
        shadowOf(app).grantPermissions(fine, coarse)
        val host = host()
        val page = host.get().home()
        page.binding.btnGrant.performClick()
        assertNull(shadowOf(host.get()).nextStartedActivityForResult)
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(LocationHelper.client.isStarted)
        host.pause()
        assertFalse(LocationHelper.client.isStarted)
        host.resume()
        assertTrue(LocationHelper.client.isStarted)
    }

    @Test
    fun oneOffRequestGivesTheAppsOwnLocationWithTheAddress() {
        shadowOf(app).grantPermissions(fine, coarse)
        val address = Address(Locale.CHINA).apply { setAddressLine(0, "北京市东城区") }
        shadowOf(clientField<Geocoder>("geocoder")).setFromLocation(listOf(address))
        val target = MutableLiveData<AppLocation>()
        SharedHelpers.requestLocation(target)
        deliver(fix())
        assertEquals(AppLocation(39.9, 116.4, 1000.0, "北京市东城区"), target.value)
    }

    @Test
    fun readingsTurnTheDialAgainstTheHeading() {
        val (activity, page) = open()
        // Flat, with north on the device's left: the top points east, 90°.
        assertEquals(-90f, turn(page, floatArrayOf(-22f, 0f, -40f)), 0.01f)
        // North on the right: the top points west, -90° read as 270°.
        assertEquals(-270f, turn(page, floatArrayOf(22f, 0f, -40f)), 0.01f)
        // A new view of the page leaves one listener for each sensor.
        activity.supportFragmentManager.beginTransaction().detach(page).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(page).commitNow()
        assertEquals(2, shadowOf(sensors).listeners.size)
        // After the reattach, the dial still responds to readings.
        assertEquals(-90f, turn(page, floatArrayOf(-22f, 0f, -40f)), 0.01f)
    }

    @Test
    fun theLockKeepsTheDialUntilTappedAgain() {
        val (_, page) = open()
        // Skipping shows the panel without any permission, which is enough to test the dial.
        page.binding.btnSkip.performClick()
        idle()
        val content = page.binding.panel.parent as ViewGroup
        val lock = (0 until content.childCount).map(content::getChildAt).filterIsInstance<CheckedTextView>().single()
        assertEquals("锁定", lock.text.toString())
        assertEquals(-90f, turn(page, floatArrayOf(-22f, 0f, -40f)), 0.01f)
        // While the lock is checked, lockState is true and a west-facing reading leaves the dial
        // at -90.
        lock.performClick()
        assertTrue(lock.isChecked)
        assertEquals(true, page.getViewModel().lockState.value)
        assertEquals(-90f, turn(page, floatArrayOf(22f, 0f, -40f)), 0.01f)
        lock.performClick()
        assertFalse(lock.isChecked)
        // Unlocking lets the next reading apply, turning the dial to -270.
        assertEquals(-270f, turn(page, floatArrayOf(22f, 0f, -40f)), 0.01f)
    }
}
