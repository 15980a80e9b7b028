/*
 * Writes a location fix into the SOS fragment's coordinate, address and altitude views and hides
 * the permission hint.
 */
package com.rallavia.mfsshby.module.tools

import android.view.View
import com.rallavia.mfsshby.data.bean.Location

class LocationUiUpdater(private val receiver: SosFragment) : (Location?) -> Unit {
    override operator fun invoke(loc: Location?) {
        // A null fix leaves the views unchanged.
        if (loc != null) {
            receiver.binding.locationPermissionHint.visibility = View.GONE
            receiver.binding.tvCoordinates.text = SosFragment.formatCoordinates(loc)
            receiver.binding.tvAddress.text = loc.addrStr.orEmpty().ifBlank { "地址解析失败" }
            // Truncates the altitude, so 123.9 shows as 123.
            receiver.binding.tvAltitude.text = loc.altitude?.let { "${it.toInt()}米" } ?: "海拔获取失败"
        }
    }
}
