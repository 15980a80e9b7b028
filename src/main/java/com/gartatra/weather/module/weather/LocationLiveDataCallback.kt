package com.gartatra.weather.module.weather

import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocation
import com.rallavia.mfsshby.data.bean.Location

/**
 * Kind 1 puts each fix into the LiveData target: the fix itself when it is a [valueType] (the
 * LiveData's value type), else the app's own Location made from it.
 */
class LocationLiveDataCallback(
    val kind: Int,
    val target: Any?,
    val valueType: Class<*>,
) : (AMapLocation) -> Unit {
    override fun invoke(fix: AMapLocation) {
        val value = if (valueType.isInstance(fix)) fix
        else Location(fix.latitude, fix.longitude, fix.altitude.takeIf { fix.hasAltitude() }, fix.address.ifEmpty { null })
        (target as MutableLiveData<Any>).value = value
    }
}
