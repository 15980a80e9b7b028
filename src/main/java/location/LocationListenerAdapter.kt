package location

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener

/**
 * Hands each fix to a function. kind records the caller: 0 for the compass page's continuous
 * updates, 1 for the one-off request of `SharedHelpers.requestLocation`.
 */
class LocationListenerAdapter(
    val kind: Int,
    val function: (AMapLocation) -> Unit,
) : AMapLocationListener {
    override fun onLocationChanged(location: AMapLocation) {
        function(location)
    }
}
