/*
 * Shared helpers for the tool page tests. openPage hosts a page in FragmentAttachActivity as the
 * tools entries do, answerLocationRequest plays the user's part in a runtime permission request,
 * and deliverFix pushes a GPS location into the app's location client. Each ends by idling the
 * main looper so that work it posted has run before the caller asserts.
 */
package com.rallavia.mfsshby.module.tools

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.Gravity
import androidx.fragment.app.Fragment
import org.robolectric.RuntimeEnvironment
import com.hftn.base.base.FragmentAttachActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import location.LocationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue

/** Opens the page [name] the way the tools entries do, in FragmentAttachActivity. */
fun openPage(name: String): Pair<ActivityController<FragmentAttachActivity>, Fragment> {
    val intent = Intent(RuntimeEnvironment.getApplication(), FragmentAttachActivity::class.java)
        .putExtra("fragmentClass", name)
    // setup takes the activity through create, start and resume. The idle afterwards runs the
    // fragment transaction and anything it posted, and single() fails unless exactly one fragment
    // is attached.
    val controller = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup()
    shadowOf(Looper.getMainLooper()).idle()
    return controller to controller.get().supportFragmentManager.fragments.single()
}

/**
 * Answers the permission request that the page has just started, checking that its explanation
 * dialog shows at the top while the request runs and closes with the answer.
 */
fun answerLocationRequest(activity: Activity, granted: Boolean) {
    // The request arrives as an activity started for result with the platform's permission request
    // action.
    val asked = shadowOf(activity).nextStartedActivityForResult
    assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.intent.action)
    assertTrue(ShadowDialog.getLatestDialog().isShowing)
    assertEquals(Gravity.TOP or Gravity.CENTER_HORIZONTAL, ShadowDialog.getLatestDialog().window!!.attributes.gravity)
    val names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
    // The shadow application is granted the permissions before the result is delivered, so a later
    // permission check agrees with the answer.
    if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*names)
    val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    // Every requested name gets the same result.
    shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { result }))
    shadowOf(Looper.getMainLooper()).idle()
    assertFalse(ShadowDialog.getLatestDialog().isShowing)
}

/** A GPS fix through the LocationManager of the app's one location client (built once per process). */
fun deliverFix(latitude: Double, longitude: Double, altitude: Double = 0.0) {
    // Read from the client's private locationManager field by reflection, so the fix goes through
    // the manager the client listens on.
    val manager = LocationHelper.client.javaClass.getDeclaredField("locationManager")
        .apply { isAccessible = true }.get(LocationHelper.client) as LocationManager
    shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
        it.latitude = latitude
        it.longitude = longitude
        it.altitude = altitude
        it.time = System.currentTimeMillis()
    })
    // Location listeners are called through the main looper, so it is idled before returning.
    shadowOf(Looper.getMainLooper()).idle()
}
