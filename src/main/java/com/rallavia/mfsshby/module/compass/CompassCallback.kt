/*
 * Acts as one callback whose type picks the job: 0 rotates the compass panel by a heading, and any
 * other value turns a location fix into display strings in the fragment's view model.
 */
package com.rallavia.mfsshby.module.compass

import com.amap.api.location.AMapLocation
import java.util.Locale
import kotlin.math.pow

class CompassCallback(
    private val outer:CompassFragment,
    private val type:Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when(type){
            0 ->{
                arg as Float
                outer.binding.panel.apply {
                    pivotX = width / 2f
                    pivotY = height / 2f
                    rotation = -arg
                }
            }
            else->{
                arg as AMapLocation
                outer.getViewModel().apply {
                    // Converts m/s to km/h, so 10 m/s gives "36.0".
                    speed.value = "%.1f".format(Locale.US, arg.speed * 3.6f)
                    altitude.value = "${arg.altitude.toInt()}"
                    // This is the standard-atmosphere formula in hPa, divided by 10 to give kPa;
                    // altitude 0 gives 101.33 kPa.
                    val pressureKpa = (1.0 - arg.altitude / 44330.0).pow(5.255) * 1013.25 / 10.0
                    pressure.value = "%.2f kPa".format(Locale.US, pressureKpa)
                }
            }
        }
    }
}
