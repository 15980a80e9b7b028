package com.rallavia.mfsshby.module.compass

import com.amap.api.location.AMapLocation
import com.rallavia.mfsshby.data.bean.Location

/** Kind 0: the latitude/longitude text of a fix, written by CompassLambdaDispatcher kind 0. */
class LocationMapper(val kind: Int) : (AMapLocation) -> String {
    override fun invoke(fix: AMapLocation): String =
        CompassLambdaDispatcher(0)(Location(fix.latitude, fix.longitude)) as String
}
