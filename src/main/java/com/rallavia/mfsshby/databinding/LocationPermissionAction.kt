/*
 * Before earthquake distance is worked out, makes sure both fine and coarse location permissions
 * are held. If they are, control passes to the fragment's checkLocationPermission. If not, both
 * are requested through SharedHelpers, with a rationale message and a PermissionCallback bound to
 * the same fragment.
 */
package com.rallavia.mfsshby.databinding

import android.content.Context
import callback.ActionCallback
import com.rallavia.mfsshby.module.compass.PermissionCallback
import com.rallavia.mfsshby.module.tools.EarthQuakeFragment
import com.hjq.permissions.XXPermissions
import util.SharedHelpers

class LocationPermissionAction : ActionCallback {
    /**
     * Must be assigned before onAction runs.
     */
    lateinit var fragment: EarthQuakeFragment

    override fun onAction() {
        // Fine and coarse location are checked in one call.
        if (XXPermissions.isGranted(
                fragment.requireContext(),
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
            )
        ) {
            fragment.checkLocationPermission()
        } else {
            val context: Context = fragment.requireContext()
            // Otherwise both permissions go to SharedHelpers.requestPermissions with a rationale about
            // earthquake distance.
            // PermissionCallback is tagged 3.
            SharedHelpers.requestPermissions(
                context,
                "为了计算您与地震点的距离，需要位置权限",
                listOf(
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"
                ),
                PermissionCallback(3, fragment)
            )
        }
    }
}
